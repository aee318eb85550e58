// Stand-in for the AdColony mediation adapter of Google Mobile Ads: holds one set of app options.
package com.google.ads.mediation.adcolony;

import v2.AdColonyAppOptions;

public class AdColonyMediationAdapter {
    private static final AdColonyAppOptions appOptions = new AdColonyAppOptions();

    public static AdColonyAppOptions getAppOptions() {
        return appOptions;
    }
}
