/*
 * Loads and shows one interstitial ad for the unit ID taken from the AdUnitConfig. Each loadAd
 * installs the relay listener and stores the callback before the load starts, so the result
 * reaches both the event handler and that callback. show displays the ad only once it reports
 * loaded; otherwise an ad-not-loaded error goes to the error handler.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import adevents.AdError;
import adevents.AdErrorHandler;
import adevents.AdEventHandler;
import adapter.AdCallback;
import adapter.AdUnitConfig;
import query.QueryInfoProvider;
import mobileads.AdRequest2;

public class InterstitialLoader extends AbstractAdLoader {

	public InterstitialAd interstitialAd;
	public InterstitialListener adListenerHolder;
	
	public InterstitialLoader(Context context, QueryInfoProvider adInfo, AdUnitConfig listener,
			AdErrorHandler errorHandler, AdEventHandler eventHandler) {
		// The superclass takes the config before the query-info provider, the reverse of this
		// constructor's order.
		super(context, listener, adInfo, errorHandler);
		
		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(listener.getAdUnitId());
		adListenerHolder = new InterstitialListener(interstitialAd, eventHandler);
	}
	
	@Override
	public void show(Activity activity) {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			AdError adError = AdError.adNotLoaded(listener);
			errorHandler.handleError(adError);
		}
	}
	
	@Override
	public void loadAd(AdCallback callback, AdRequest2 request) {
		interstitialAd.setAdListener((AdListener) (Object) adListenerHolder.getAdListener());
		adListenerHolder.setCallback(callback);
		interstitialAd.loadAd((AdRequest) (Object) request);
	}
}
