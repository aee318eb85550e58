package ads.loader;

import adunit.AdCallback;

/**
 Хранит callback, переданный при вызове загрузки.
 */
public class AdCallbackHolder {

    /**
     * Set by BaseAdLoader.load before each load; null until the first load.
     */
    public AdCallback callback;

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }
}
