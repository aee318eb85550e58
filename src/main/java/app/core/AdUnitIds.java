/*
 * Holds the rewarded, interstitial and banner ad unit identifiers as mutable static strings.
 */
package app.core;

public class AdUnitIds {

    public static String rewardedAdId = "YOUR_REWARDED_AD_UNIT_ID";
    public static String interstitialAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String bannerAdId = "YOUR_BANNER_AD_UNIT_ID";

}
