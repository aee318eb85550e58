// Stand-in for the Chartboost SDK: no Chartboost ad is ever on screen; the data-use consent is kept.
package com.chartboost.sdk;

import android.content.Context;

import com.chartboost.sdk.Privacy.model.GDPR;

public class Chartboost {
    public static GDPR dataUseConsent;

    /**
     * Always false; the SDK returns true when the back press closes an ad.
     */
    public static boolean onBackPressed() {
        return false;
    }

    public static void addDataUseConsent(Context context, GDPR consent) {
        dataUseConsent = consent;
    }
}
