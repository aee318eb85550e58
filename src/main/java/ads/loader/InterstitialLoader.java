/*
 * Concrete BaseAdLoader whose loads go through l5.a_2.load with the InterstitialCallbacks load
 * callback. That callback stores the result through setAd for show to use.
 */
package ads.loader;

import android.app.Activity;
import android.content.Context;

import adunit.AdCallback;
import adunit.AdUnitConfig;
import events.AdError;
import events.AdErrorHandler;
import events.AdEventHandler;
import signals.SignalData;
import z4.AdRequest;

public class InterstitialLoader extends BaseAdLoader<l5.a_2 > {

  public InterstitialLoader(
      Context context,
      SignalData signalData,
      AdUnitConfig request,
      AdErrorHandler errorHandler,
      AdEventHandler eventHandler) {

    super(context, request, signalData, errorHandler);
    // The holder is created after super because it needs this as its owner; loadAd later casts it
    // back to InterstitialCallbacks.
    callbackHolder = new InterstitialCallbacks(eventHandler, this);
  }

  @Override
  public void show(Activity activity) {

    // Calling show before a load has succeeded reports notLoaded to the error handler instead of
    // showing.
    if (ad != null) {
      ad.show(activity);
    } else {
      errorHandler.handleError(AdError.notLoaded(request));
    }
  }

  @Override
  public void loadAd(f_2 adRequest, AdCallback callback) {
    l5.a_2.load(context, request.getAdUnitId(), adRequest,
            ((InterstitialCallbacks) callbackHolder).getLoadCallback());
  }
}
