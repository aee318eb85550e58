// Stand-in for Google Mobile Ads (renamed package): RewardItem.
package s5;

/**
 * Has no amount or type, unlike the Mobile Ads RewardItem.
 */
public class RewardItem {
}
