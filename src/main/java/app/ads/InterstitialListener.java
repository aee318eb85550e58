/*
 * Relays interstitial ad events to an AdEventHandler through one listener object, and on a
 * successful load also notifies the AdCallback given to setCallback. The callback is optional:
 * until one is set, or if null is set, only the handler hears about the load.
 */
package app.ads;

import com.google.android.gms.ads.InterstitialAd;

import adevents.AdEventHandler;

import mobileads.AdListener2;
import mobileads.AdLoadError;
import adapter.AdCallback;

public class InterstitialListener {

	public AdEventHandler errorHandler;
	public InterstitialAd ad;
	public AdCallback callback;
	
	
	public InterstitialListener(InterstitialAd ad, AdEventHandler errorHandler) {
		super();
		this.ad=ad;
		this.errorHandler = errorHandler;
	}
	
	public AdListener2 adListener = new AdListener2() {
		@Override
		public void onAdLoaded() {
			errorHandler.onAdLoaded();
			if (callback != null) {
				callback.onAdLoaded();
			}
		}

		@Override
		public void onAdClicked() {
			errorHandler.onAdClicked();
		}

		@Override
		public void onAdClosed() {
			errorHandler.onAdClosed();
		}

		@Override
		public void onAdFailedToLoad(AdLoadError error) {
			// The handler receives the numeric code and the error's text form.
			errorHandler.onAdFailedToLoad(error.getCode(), error.toString());

		}

		@Override
		public void onAdOpened() {
			errorHandler.onAdOpened();
		}
	};
	
	public AdListener2 getAdListener() {
		return adListener;
	}
	
	public void setCallback(AdCallback callback) {
		this.callback = callback;
	}

}
