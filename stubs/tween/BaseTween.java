// Stand-in for the Universal Tween Engine: BaseTween.
package tween;

public abstract class BaseTween<T> {
    /**
     * Only the four forward events exist here; the engine also has BACK_ variants and ANY.
     */
    static final int BEGIN = 1, START = 2, END = 4, COMPLETE = 8;

    private int callbackTriggers = COMPLETE;
    private TweenCallback callback;
    boolean killed;

    @SuppressWarnings("unchecked")
    public T setCallbackTriggers(int flags) {
        callbackTriggers = flags;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setCallback(TweenCallback callback) {
        this.callback = callback;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T start(TweenManager manager) {
        manager.add(this);
        return (T) this;
    }

    void callCallback(int type) {
        if (callback != null && (callbackTriggers & type) != 0) {
            callback.onEvent(type, this);
        }
    }

    abstract boolean hasTarget(Object target);

    /** Advances by delta seconds; true once finished. */
    abstract boolean update(float delta);
}
