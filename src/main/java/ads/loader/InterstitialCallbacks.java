/*
 * Routes the load and full-screen events of one InterstitialLoader to an AdEventHandler. On a
 * successful load, the ad gets fullScreenCallback attached and is handed to the owner through
 * setAd, and then the stored caller callback, if any, is notified. The four full-screen overrides
 * forward closed, failed-to-show, impression and opened events.
 */
package ads.loader;

import events.AdEventHandler;
import z4.FullScreenContentCallback;
import z4.LoadAdError;

public class InterstitialCallbacks extends AdCallbackHolder {

    public final AdEventHandler listener;
    public final InterstitialLoader owner;

    public final l5.b_2 loadCallback =
        new l5.b_2() {
      @Override
      public void onAdLoaded(l5.a_2 ad) {

        super.onAdLoaded(ad);
        listener.onAdLoaded();
        // The full-screen callback is attached before the owner stores the ad, so it is already in
        // place whenever show runs.
        ad.setFullScreenContentCallback(fullScreenCallback);

        owner.setAd(ad);

        // The callback comes from BaseAdLoader.load and is null when load was given null.
        if (callback != null) {
          callback.onAdLoaded();
        }
      }

      @Override
      public void onAdFailedToLoad(m_2 error) {
        super.onAdFailedToLoad(error);
        // Load failures reach only the listener, with the error's a() value and its text; the
        // caller callback is not told.
        listener.onAdFailedToLoad(error.a(), error.toString());
      }
    };

    public final l_2 fullScreenCallback =
        new l_2() {
          @Override
          public void b() {
            super.b();
            listener.onAdClosed();
          }

          @Override
          public void c(z4.a_2 adError) {
            super.c(adError);
            listener.onAdFailedToShow(adError.a(), adError.toString());
          }

          @Override
          public void d() {
            super.d();
            listener.onAdImpression();
          }

          @Override
          public void e() {
            super.e();
            listener.onAdOpened();
          }
        };

    public InterstitialCallbacks(AdEventHandler listener, InterstitialLoader owner) {

        this.listener = listener;
        this.owner = owner;
    }

    public l5.b_2 getLoadCallback() {
        return loadCallback;
    }
}
