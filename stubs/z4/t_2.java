// Stand-in for Google Mobile Ads (renamed): OnUserEarnedRewardListener.
package z4;

public interface t_2 {
    void onUserEarnedReward(s5.b_2 rewardItem);
}
