/*
 * Decides, on each maybeShowAd call, whether to show an interstitial, hand off to the listener's
 * video path, or have the listener show a numbered message. A call goes on only if the saved
 * version differs from Game.currentVersion and more than 60 seconds have passed both since
 * construction and since the last ad recorded by markAdShown. The counters persist in the "ADS"
 * preferences through save, which Game.dispose calls; the two timestamps are not saved.
 */
package app.core;

import app.screen.GameScreen;

import b4.TimeUtils;

import x2.Gdx;
import x2.Preferences;

public class AdManager {

  public final int videoInterval = 3;

  public Game game = null;
  public GameScreen adListener;
  public int countSinceLastVideo = 0;
  public int defaultPremiumInterval = 0;
  public int premiumIntervalStep = 3;
  public int premiumAdInterval = 2;
  public int countSinceLastPremium = 0;
  public int premiumShowCount = 0;

  public long startTime = 0;
  public long lastAdTime = 0;

  public final int minStartSeconds = 60;
  public final int minIntervalSeconds = 60;

  public boolean enabled = false;

  public AdManager( Game game_ ) {
    game = game_;
    Preferences prefs = Gdx.app.getPreferences( "ADS" );

    // Defaulting to videoInterval means the first fullscreen call that passes the gates counts 4,
    // which reaches the threshold of 3 at once.
    countSinceLastVideo = prefs.getInteger( "countSinceLastVideo", videoInterval );
    countSinceLastPremium = prefs.getInteger( "countSinceLastPremium", 0 );
    // With the default 0, the first premium call that passes the gates reaches the interval; each
    // shown message then adds premiumIntervalStep, so later gaps are 3, then 6, then 9 calls.
    premiumAdInterval = prefs.getInteger( "premiumAdInterval", defaultPremiumInterval );

    premiumShowCount = prefs.getInteger( "premiumShowCount", 0 );

    startTime = TimeUtils.millis();
  }

  public void save() {
    Preferences prefs = Gdx.app.getPreferences( "ADS" );
    prefs.putInteger( "countSinceLastVideo", countSinceLastVideo );
    prefs.putInteger( "countSinceLastPremium", countSinceLastPremium );
    prefs.putInteger( "premiumAdInterval", premiumAdInterval );
    prefs.putInteger( "premiumShowCount", premiumShowCount );
    prefs.flush();
  }

  public void maybeShowAd( boolean isFullscreen, boolean isPremium ) {
    if( !game.isVersionChanged() ) {
      return;
    }
    if( secondsSinceStart() <= minStartSeconds ) {
      return;
    }
    // lastAdTime starts at 0, so this gate passes until an ad is marked or resume resets the time.
    if( secondsSinceLastAd() <= minIntervalSeconds ) {
      return;
    }

    if( isFullscreen ) { // show video ad
      countSinceLastVideo++;
      boolean showVideo = countSinceLastVideo >= videoInterval;
      if( showVideo ) {
        // When the video is due but the end screen is not ready, an interstitial is shown and the
        // counter keeps growing, so the next eligible call tries the video again; if the end
        // screen is ready but adListener is null, nothing is shown and the counter also stays.
        if( game.getEndScreen().isReady() ) {
          if( adListener != null ) {
            adListener.releaseAssets();
            countSinceLastVideo = 0;
            markAdShown();
          }
        } else {
          game.getInterstitialAd().show( null );
        }
      } else {
        // The interstitial paths neither call markAdShown nor reset a counter.
        game.getInterstitialAd().show( null );
      }
    } else {
      if( isPremium ) {
        countSinceLastPremium++;
        boolean showAd = countSinceLastPremium >= premiumAdInterval;
        if( showAd ) {
          if( adListener != null ) {
            premiumShowCount++;
            // Each showing gets the next number, e.g. the third gives "Ad3".
            String devMessage = "Ad" + premiumShowCount;
            adListener.showMessage( devMessage );
            countSinceLastPremium = 0;
            premiumAdInterval += premiumIntervalStep;
            markAdShown();
          }
        } else {
          game.getInterstitialAd().show( null );
        }
      } else {
        game.getInterstitialAd().show( null );
      }
    }
  }

  public final long secondsSinceLastAd() {
    return ( TimeUtils.millis() - lastAdTime ) / 1000;
  }

  public final long secondsSinceStart() {
    return ( TimeUtils.millis() - startTime ) / 1000;
  }

  public void resetLastAdTime() {
    lastAdTime = TimeUtils.millis();
  }

  public void setAdListener( GameScreen adListener ) {
    this.adListener = adListener;
  }

  public void markAdShown() {
    lastAdTime = TimeUtils.millis();
  }
}
