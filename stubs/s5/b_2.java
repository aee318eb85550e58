// Stand-in for Google Mobile Ads (renamed): RewardItem.
package s5;

public class b_2 {
}
