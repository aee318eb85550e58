/*
 * Drives the ad-consent flow for a GdprActivity. start skips everything when a paid version is
 * recorded; otherwise it gets the consent information, requests an update while consent is still
 * open, and may load and show a consent form. Each path ends in checkConsentAndProceed or
 * applyConsent, which read the IAB TCF strings from the default SharedPreferences to decide
 * whether ads and personalized ads are allowed, then set privacy flags on the ad SDKs and call
 * activity.proceed, or ask the user to pay. The BillingManager made in the constructor is handed
 * this manager, and onPurchasesUpdate stores the paid marker that start checks. consentInformation
 * is set only in start, so no consent check may run before it.
 */
package app.gdpr;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.chartboost.sdk.Chartboost;
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;
import com.unity3d.ads.metadata.MetaData;
import com.lorriro.supercirclejump.android.gdpr.GdprActivity;

import app.core.Game;
import app.ads2.BillingManager;
import app.billing.ProductInfo;

import h9.b_2;
import h9.c_2;
import h9.d_2;
import h9.e_2;
import h9.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GdprManager {
    /**
     * Assigned in start after the paid check; every status read below dereferences it.
     */
    public c_2 consentInformation;
    public b_2 consentForm;
    public GdprActivity activity;
    /**
     * When true, start calls resetConsent before the status is first logged and saved.
     */
    public boolean resetOnStart;
    public boolean loaded = false;
    /**
     * Reassigned to the default SharedPreferences on each consent check, which holds the TCF
     * strings; the paid and consent flags live separately in the SETTINGS file.
     */
    public SharedPreferences preferences;
    public BillingManager consentHelper;

    /**
     * Reads a 1-based position in a TCF string of '0'/'1' characters: bit 755 is index 754, so the
     * string must be at least 755 characters long. A null or too-short string counts as no
     * consent, which is why the empty-string defaults below deny every bit; callers pass positive
     * bits only.
     */
    public final boolean hasConsentBit(String consentString, int bit) {
        if (consentString == null) return false;
        if (consentString.length() < bit) return false;

        int index = bit - 1;
        return consentString.charAt(index) == '1';
    }

    /**
     * Requires every listed purpose character to be '1'. The vendor bit decides the result only
     * once all purposes pass, and the first failing purpose is logged and ends the check with
     * false.
     */
    public final boolean hasConsentForPurposes(List<Integer> purposeBits, String consentString, boolean vendorIdBit) {
        for (int bit : purposeBits) {
            if (!hasConsentBit(consentString, bit)) {
                Log.e("Debug", "hasConsentFor: denied for purpose #" + bit);
                return false;
            }
        }

        return vendorIdBit;
    }

    /**
     * Each purpose passes if its legitimate-interest character is set together with the vendor's
     * legitimate-interest bit, or its consent character is set together with the vendor's consent
     * bit. One purpose failing both routes denies the whole list, and an empty list passes.
     */
    public final boolean hasConsentOrLegitimateInterest(List<Integer> purposeBits, String consentString, String legitInterestString, boolean vendorHasConsent, boolean vendorHasInterest) {
        for (int bit : purposeBits) {
            boolean hasConsent = hasConsentBit(legitInterestString, bit) && vendorHasInterest;
            boolean hasLegitInterest = hasConsentBit(consentString, bit) && vendorHasConsent;

            if (!hasConsent && !hasLegitInterest) {
                Log.e("Debug", "hasConsentOrLegitimateInterestFor: denied for #" + bit);

                return false;
            }
        }

        return true;
    }

    /**
     * Ads are allowed when consent is not required, or when purpose 1 has consent plus the vendor
     * consent bit and purposes 2, 7, 9 and 10 each pass by consent or legitimate interest. For
     * example, PurposeConsents 1000000000, PurposeLegitimateInterests 0100001011 and both vendor
     * strings with '1' at index 754 give p1 true; purposes 2, 7, 9 and 10 then pass through their
     * legitimate-interest characters, so the result is true.
     */
    public boolean canShowAds(Context context) {
        c_2 formConsentInfo = consentInformation;

        // status 1: consent not required
        if (formConsentInfo.getConsentStatus() == 1) {
            return true;
        }
        else {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            preferences = sharedPref;

            String purposeConsent = preferences.getString("IABTCF_PurposeConsents", "");
            String vendorConsent = preferences.getString("IABTCF_VendorConsents", "");
            String vendorLI = preferences.getString("IABTCF_VendorLegitimateInterests", "");
            String purposeLI = preferences.getString("IABTCF_PurposeLegitimateInterests", "");

            // 755 is the vendor id looked up in the TCF vendor strings
            boolean vendorConsentBit = hasConsentBit(vendorConsent, 755);
            boolean vendorLIBit = hasConsentBit(vendorLI, 755);

            List<Integer> purposeBitsConsent = new ArrayList<>();
            purposeBitsConsent.add(1);

            List<Integer> purposeBitsLI = new ArrayList<>();
            purposeBitsLI.add(2);
            purposeBitsLI.add(7);
            purposeBitsLI.add(9);
            purposeBitsLI.add(10);

            boolean p1 = hasConsentForPurposes(purposeBitsConsent, purposeConsent, vendorConsentBit);
            // Short-circuits on p1, so the second list is neither checked nor logged once purpose
            // 1 has failed.
            boolean p2_7_9_10 = p1 && hasConsentOrLegitimateInterest(purposeBitsLI, purposeConsent, purposeLI, vendorConsentBit, vendorLIBit);

            if (!p1 || !p2_7_9_10) {
                return false;
            }

            return true;

        }
    }

    /**
     * Same test as canShowAds with purposes 3 and 4 added to the consent-only list, so a true
     * result here implies canShowAds is true, but not the reverse.
     */
    public boolean canShowPersonalizedAds(Context context) {
        c_2 formConsentInfo = consentInformation;

        // status 1: consent not required
        if (formConsentInfo.getConsentStatus() == 1) {
            return true;
        }
        else {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            preferences = sharedPref;

            String purposeConsent = preferences.getString("IABTCF_PurposeConsents", "");
            String vendorConsent = preferences.getString("IABTCF_VendorConsents", "");
            String vendorLI = preferences.getString("IABTCF_VendorLegitimateInterests", "");
            String purposeLI = preferences.getString("IABTCF_PurposeLegitimateInterests", "");

            boolean vendorConsentBit = hasConsentBit(vendorConsent, 755);
            boolean vendorLIBit = hasConsentBit(vendorLI, 755);

            List<Integer> purposeBitsConsent = new ArrayList<>();
            purposeBitsConsent.add(1);
            purposeBitsConsent.add(3);
            purposeBitsConsent.add(4);

            List<Integer> purposeBitsLI = new ArrayList<>();
            purposeBitsLI.add(2);
            purposeBitsLI.add(7);
            purposeBitsLI.add(9);
            purposeBitsLI.add(10);

            boolean p134 = hasConsentForPurposes(purposeBitsConsent, purposeConsent, vendorConsentBit);
            boolean p2_7_9_10 = p134 && hasConsentOrLegitimateInterest(purposeBitsLI, purposeConsent, purposeLI, vendorConsentBit, vendorLIBit);

            if (!p134 || !p2_7_9_10) {
                return false;
            }

            return true;

        }
    }

    /**
     * Needs activity and consentInformation to be set. Without ad permission,
     * activity.askUserToPay runs instead of applyConsent, so setConsentFlags is skipped and
     * proceeding is left to the activity.
     */
    public final void checkConsentAndProceed() {
        boolean canShowAds = canShowAds(this.activity);

        if (canShowAds) {
            applyConsent();
        }
        else {
            Log.d("Debug", "GDPR oh no, we have to tell the user to pay");
            activity.askUserToPay();
        }
    }

    /**
     * Registers the single premium product with a new BillingManager that is handed this manager;
     * it runs from the constructor, so billing exists before start is called.
     */
    public final void initializeAdapters() {
        HashMap<String, ProductInfo> products = new HashMap<String, ProductInfo>();
        products.put("supercirclejump_premium", new ProductInfo(null, "", "supercirclejump_premium", ""));

        consentHelper = new BillingManager(this, this.activity);
        consentHelper.registerProducts(products);
    }

    public void loadForm() {
        Log.d("Debug", "GDPRManager: loadForm");

        // The success callback keeps the form and shows it only while consent is still required.
        // The callback passed to show calls loadForm again, which reloads the form and re-reads
        // the status; once that is 1 or 3 the flow goes to checkConsentAndProceed, and any other
        // status does nothing further.
        f_2.b(this.activity, new f_2.b_2() {

            @Override
            public void onConsentFormLoadSuccess(b_2 consentForm) {
                Log.d("Debug", "GDPRManager: onConsentFormLoadSuccess");
                GdprManager.this.consentForm = consentForm;

                // status 2: consent required
                if (consentInformation.getConsentStatus() == 2) {
                    // Loading is complete, show the form.
                    Log.d("Debug", "GDPRManager: show consentForm");

                    consentForm.show(activity, new b_2.a_2() {
                        @Override
                        public void a(e_2 formError) {
                            loadForm();
                        }
                    });
                }
                else if (consentInformation.getConsentStatus() == 1 ||
                         consentInformation.getConsentStatus() == 3) {

                    checkConsentAndProceed();
                }
            }
        },
        new f_2.a_2() {
            @Override
            public void onConsentFormLoadFailure(e_2 formError) {
                Log.d("Debug", "GDPRManager: onConsentFormLoadFailure");
                // A load failure does not stop the flow: the decision falls back to the TCF
                // strings already stored.
                checkConsentAndProceed();
            }
        });
    }

    /**
     * The argument comes from canShowPersonalizedAds, while gdprConsent is true only for status 3.
     * Both branches set the same three SDK settings and differ only in the consent string 1 or 0,
     * the behavioral or non-behavioral setting, and the gdpr.consent value.
     */
    public final void setConsentFlags(boolean personalizedDataConsent) {
        boolean gdprConsent = false;

        // status 3: consent obtained
        if (consentInformation.getConsentStatus() == 3) {
            gdprConsent = true;
        }

        if (personalizedDataConsent) {
            v2.AdColonyAppOptions mOptions = AdColonyMediationAdapter.getAppOptions();
            mOptions.setPrivacyFrameworkRequired("GDPR", gdprConsent);
            mOptions.setPrivacyConsentString("GDPR", "1");
            com.chartboost.sdk.Privacy.model.GDPR gdpr = new com.chartboost.sdk.Privacy.model.GDPR(com.chartboost.sdk.Privacy.model.GDPR.GDPR_CONSENT.BEHAVIORAL);
            Chartboost.addDataUseConsent(this.activity, gdpr);

            MetaData gdprMetaData = new MetaData(this.activity);
            gdprMetaData.set("gdpr.consent", true);
            gdprMetaData.commit();

        }
        else {
            v2.AdColonyAppOptions mOptions = AdColonyMediationAdapter.getAppOptions();
            mOptions.setPrivacyFrameworkRequired("GDPR", gdprConsent);
            mOptions.setPrivacyConsentString("GDPR", "0");
            com.chartboost.sdk.Privacy.model.GDPR gdpr = new com.chartboost.sdk.Privacy.model.GDPR(com.chartboost.sdk.Privacy.model.GDPR.GDPR_CONSENT.NON_BEHAVIORAL);
            Chartboost.addDataUseConsent(this.activity, gdpr);

            MetaData gdprMetaData = new MetaData(this.activity);
            gdprMetaData.set("gdpr.consent", false);
            gdprMetaData.commit();
        }
    }

    /**
     * Logs both checks, then passes the personalized-ads result to setConsentFlags; the order puts
     * the flags in place before activity.proceed runs.
     */
    public final void applyConsent() {
        Log.d("Debug", "GDPR: user consent not required or obtained: " + consentInformation.getConsentStatus());
        Log.d("Debug", "canShowAds: " + canShowAds(this.activity));
        Log.d("Debug", "canShowPersonalizedAds: " + canShowPersonalizedAds(this.activity));

        setConsentFlags(canShowPersonalizedAds(this.activity));

        activity.proceed();
    }

    /**
     * Used when the consent update fails, so the status held at that moment decides the flags.
     */
    public final void applyConsentOnly() {
        applyConsent();
    }

    /**
     * Returns true and proceeds only when the first element of purchase.b() equals the premium
     * product id. Writing Game.currentVersion under Game.versionKey is what lets start skip the
     * consent flow on later launches.
     */
    public boolean onPurchasesUpdate(Purchase purchase) {
        Log.d("Debug", "onPurchasesUpdate: " + purchase.b().get(0));

        if (purchase.b().get(0).equals("supercirclejump_premium")) {
            SharedPreferences.Editor editor = activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit();
            editor.putInt(Game.versionKey, Game.currentVersion);
            editor.apply();

            activity.proceed();
            return true;
        }

        return false;
    }

    /**
     * Creates the billing manager at once; no consent work happens until start is called.
     */
    public GdprManager(GdprActivity activity, boolean resetOnStart) {
        this.activity = activity;
        this.resetOnStart = resetOnStart;

        initializeAdapters();
    }

    public void start() {
        Log.d("Debug", "start GDPRManager");

        SharedPreferences prefs = activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
        // A stored value equal to Game.currentVersion marks the paid state, so no consent
        // information is fetched at all; a missing value reads as 0.
        if (prefs.getInt(Game.versionKey, 0) == Game.currentVersion) {
            Log.d("Debug", "GDPRManager, paid");

            activity.proceed();
            return;
        }

        h9.a_2 debugSettings = new h9.a_2.a_3(activity)
                .a("BDA9BD72A655322AE1F9A228FC701F19")
                .b();

        d_2 params = new d_2.a_2()
                .b(debugSettings)
                .c(false)
                .a();

        consentInformation = f_2.a(this.activity);

        // The reset runs before the status is logged and saved, so both of those steps come after
        // it.
        if (resetOnStart) {
            resetConsent();
        }

        Log.d("Debug", "GDPRManager: status before request: " + consentInformation.getConsentStatus());

        // Saved before any update so the SETTINGS flag reflects the status at launch; a successful
        // update saves it again.
        saveConsentStatus();

        Log.d("Debug", "set consentRequired: " + (consentInformation.getConsentStatus() != 1));

        // status 1: not required, status 3: obtained
        boolean consentRequired = consentInformation.getConsentStatus() != 1 && consentInformation.getConsentStatus() != 3;

        // Statuses 1 and 3 skip the update request and go straight to the TCF check; any other
        // status requests an update first.
        if (consentRequired) {
            consentInformation.requestConsentInfoUpdate(this.activity, params, new c_2.b_2() {
                @Override
                public void onConsentInfoUpdateSuccess() {
                    Log.d("Debug", "GDPRManager: onConsentInfoUpdateSuccess, status = " + consentInformation.getConsentStatus());
                    saveConsentStatus();

                    // After the update, a settled status goes to applyConsent without the TCF
                    // check, while an open one loads the form only if one is available; otherwise
                    // nothing further runs from here.
                    if (consentInformation.getConsentStatus() == 3 || consentInformation.getConsentStatus() == 1) {
                        applyConsent();
                    }
                    else {
                        if (consentInformation.isConsentFormAvailable()) {
                            loadForm();
                        }
                    }
                }
            },
            new c_2.a_2() {
                @Override
                public void onConsentInfoUpdateFailure(e_2 formError) {
                    // A failed update still proceeds, using the status held before the request.
                    applyConsentOnly();
                    Log.d("Debug", "GDPRManager: onConsentInfoUpdateFailure: " + formError.b() + ", " + formError.a());
                }
            });
        }
        else {
            checkConsentAndProceed();
        }
    }

    /**
     * Stores true for every status other than 1, including 2 and 3.
     */
    public final void saveConsentStatus() {
        SharedPreferences.Editor editor = activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit();
        editor.putBoolean(Game.consentKey, consentInformation.getConsentStatus() != 1);
        editor.apply();
    }

    public void resetConsent() {
        consentInformation.reset();
    }

    /**
     * Starts a purchase for the premium product through the billing manager made in the
     * constructor.
     */
    public void restorePremiumPurchase() {
        consentHelper.purchaseProduct("supercirclejump_premium");
    }
}
