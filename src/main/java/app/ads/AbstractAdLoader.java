/*
 * Turns a query-info payload and the configured ad string into an ad request, then passes it with
 * the caller's callback to the subclass's loadAd. If no query-info provider was supplied, load
 * sends a missing-query-info error to the error handler instead, and the callback is not called.
 * Subclasses supply loadAd and show.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;

import adevents.AdError;
import adevents.AdErrorHandler;
import adapter.AdCallback;
import adapter.AdUnitConfig;
import query.QueryInfoProvider;
import mobileads.AdRequest2;
import adapter.AdLoader;

public abstract class AbstractAdLoader implements AdLoader {
    public Context context;
    /**
     * Supplies the ad string used in each request; subclasses also read the ad unit ID from it.
     */
    public AdUnitConfig listener;
    public QueryInfoProvider queryInfo;
    public AdErrorHandler errorHandler;

    public AbstractAdLoader(Context context, AdUnitConfig listener,
            QueryInfoProvider adInfo, AdErrorHandler errorHandler) {
        super();
        this.context = context;
        this.listener = listener;
        this.queryInfo = adInfo;
        this.errorHandler = errorHandler;
    }

    public void load(AdCallback callback) {
        if (queryInfo != null) {
            QueryInfo queryInfoPayload = (QueryInfo) (Object) queryInfo.getQueryInfo();
            AdInfo adInfo = new AdInfo(queryInfoPayload, listener.getAdString());
            AdRequest2 adRequest = new AdRequest2.Builder().setAdInfo(adInfo).build();
            loadAd(callback, adRequest);
        } else {
            AdError adError = AdError.missingQueryInfo(listener);
            errorHandler.handleError(adError);
        }
    }

    /**
     * Implementation code to load the specified ad unit.
     *
     * @param callback callback called when the ad is loaded.
     * @param request Request construct with ad info.
     */
    public abstract void loadAd(AdCallback callback, AdRequest2 request);
}
