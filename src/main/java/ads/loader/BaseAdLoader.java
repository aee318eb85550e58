/*
 * Shared load path for the ad loaders. load wraps the query info held by the SignalData and the
 * unit's ad string into an AdInfo, builds the request from it, stores the caller's callback in the
 * holder and hands off to the subclass's loadAd. Subclasses must assign callbackHolder in their
 * constructors, because load uses it, and they receive the finished ad through setAd, which show
 * later reads.
 */
package ads.loader;

import android.content.Context;

import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;

import adunit.AdCallback;
import adunit.AdLoader;
import adunit.AdUnitConfig;
import events.AdError;
import events.AdErrorHandler;
import signals.SignalData;
import z4.AdRequest;

/**
 * Базовый загрузчик объявлений: собирает запрос с AdInfo и передаёт загрузку подклассу.
 */
public abstract class BaseAdLoader<T> implements AdLoader {

    public Context context;
    public AdUnitConfig request;
    public AdCallbackHolder callbackHolder;
    public SignalData queryInfoSource;
    public AdErrorHandler errorHandler;
    public T ad;

    public BaseAdLoader(Context context, AdUnitConfig request,
                        SignalData queryInfoSource, AdErrorHandler errorHandler) {

        this.context = context;
        this.request = request;
        this.queryInfoSource = queryInfoSource;
        this.errorHandler = errorHandler;
    }

    @Override
    public void load(AdCallback callback) {

        if (queryInfoSource != null) {

            AdInfo adInfo = new AdInfo((QueryInfo) queryInfoSource.getResponse(), request.getAdString());
            f_2 adRequest = new f_2.a_2().setAdInfo(adInfo).c();

            // The callback is stored before loadAd so the holder's load callbacks can reach it
            // when the ad arrives.
            callbackHolder.setCallback(callback);

            loadAd(adRequest, callback);

        } else {
            // Without signal data no request is built, and the caller's callback is never invoked.
            errorHandler.handleError(AdError.noQueryInfo(request));
        }
    }

    public abstract void loadAd(f_2 adRequest, AdCallback callback);

    public void setAd(T ad) {
        this.ad = ad;
    }
}
