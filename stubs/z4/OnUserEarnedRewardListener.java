// Stand-in for Google Mobile Ads (renamed package): OnUserEarnedRewardListener.
package z4;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(s5.RewardItem rewardItem);
}
