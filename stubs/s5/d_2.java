// Stand-in for Google Mobile Ads (renamed): RewardedAdLoadCallback.
package s5;

import z4.m_2;

public abstract class d_2 {
    public void onAdLoaded(c_2 ad) {
    }

    public void onAdFailedToLoad(m_2 error) {
    }
}
