/*
 * Provides two fixed callback objects for a rewarded ad: one for events while it is shown and one
 * for its loading. Every event goes to the RewardedEventHandler, and a successful load also
 * notifies the AdCallback given to setCallback, if one is set. The getters return the same
 * instances on every call, so they can be registered repeatedly.
 */
package app.ads;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import rewarded.RewardedAd;
import rewarded.RewardedAdLoadCallback;
import adevents.RewardedEventHandler;
import adapter.AdCallback;

public class RewardedLoader {
	public RewardedEventHandler handler;
	public RewardedAd rewardedAd;
	public AdCallback callback;
	

	public RewardedLoader(RewardedAd rewardedAd, RewardedEventHandler handler) {
		super();
		this.rewardedAd = rewardedAd;
		this.handler = handler;
	}


	public RewardedAdCallback rewardedCallback = new RewardedAdCallback() {
		@Override
		public void onRewardedAdOpened() {
			handler.onRewardedAdOpened();
		}

		@Override
		public void onRewardedAdClosed() {
			handler.onRewardedAdClosed();
		}

		@Override
		public void onUserEarnedReward(final RewardItem item) {
			// The handler is told a reward was earned, but the item's type and amount are not
			// passed on.
			handler.onUserEarnedReward();
		}

		@Override
		public void onRewardedAdFailedToShow(int errorCode) {
			handler.onRewardedAdFailedToShow(errorCode);
		}
	};

	public RewardedAdLoadCallback rewardedListener = new RewardedAdLoadCallback() {

		@Override
		public void onRewardedAdFailedToLoad(int errorCode) {
			handler.onRewardedAdFailedToLoad(errorCode);
		}

		@Override
		public void onRewardedAdLoaded() {
			handler.onRewardedAdLoaded();
			
			if (callback != null) {
				callback.onAdLoaded();
			}
		}
	};

	public RewardedAdCallback getRewardedCallback() {
		return rewardedCallback;
	}

	public RewardedAdLoadCallback getRewardedListener() {
		return rewardedListener;
	}
	
	public void setCallback(AdCallback callback) {
		this.callback = callback;
	}
}
