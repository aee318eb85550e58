/*
 * Concrete BaseAdLoader that loads through s5.c_2.load with the RewardedCallbacks load callback,
 * then shows the stored ad with that holder's reward callback.
 */
package ads.loader;

import android.app.Activity;
import android.content.Context;

import adunit.AdCallback;
import adunit.AdUnitConfig;
import events.AdError;
import events.AdErrorHandler;
import events.RewardedEventHandler;
import signals.SignalData;
import z4.AdRequest;

public class RewardedLoader extends BaseAdLoader<s5.c_2> {

    public RewardedLoader(
            Context context,
            SignalData signalData,
            AdUnitConfig request,
            AdErrorHandler errorHandler,
            RewardedEventHandler eventHandler) {

        super(context, request, signalData, errorHandler);
        // The holder is built after super because it takes this as its owner; both show and loadAd
        // cast it back to RewardedCallbacks.
        callbackHolder = new RewardedCallbacks(eventHandler, this);
    }

    @Override
    public void show(Activity activity) {

        if (ad != null) {
            // Reward events arrive only through the callback passed here, so every show sends them
            // to the same listener.
            ad.show(activity, ((RewardedCallbacks) callbackHolder).getRewardCallback());
        } else {
            // If no ad has been stored yet, the error handler receives notLoaded and nothing is
            // shown.
            errorHandler.handleError(AdError.notLoaded(request));
        }
    }

    @Override
    public void loadAd(f_2 adRequest, AdCallback callback) {

        s5.c_2.load(context, request.getAdUnitId(), adRequest, ((RewardedCallbacks)
                callbackHolder).getLoadCallback());
    }
}
