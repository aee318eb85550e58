// Stand-in for the AdColony mediation adapter of Google Mobile Ads: holds one set of app options.
package com.google.ads.mediation.adcolony;

import v2.f_2;

public class AdColonyMediationAdapter {
    private static final f_2 appOptions = new f_2();

    public static f_2 getAppOptions() {
        return appOptions;
    }
}
