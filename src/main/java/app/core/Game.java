/*
 * Acts as the application root: create builds the shared subsystems, queues the click sound and
 * switches to the splash screen, and render drives everything after that. Platform code injects
 * the banner, ad, achievement, screen and store objects through setters. render does nothing
 * beyond super.render until setBanner has run; it then calls initialize once the asset queue
 * finishes, retries a deferred purchase, and advances screens, tweens and music each frame. The
 * value saved under versionKey doubles as the purchase flag. pause and resume stop and restart all
 * audio.
 */
package app.core;

import java.util.ArrayList;
import java.util.Random;

import app.level.AchievementTracker;

import app.screen.ScreenManager;
import app.screen.SplashScreen;

import audio.MusicPlayer;
import audio.SoundEffect;
import audio.SoundManager;

import loaders.RendererFactory;

import music.AssetLoader;
import music.MusicTrack;

import network.NetworkManager;

import platform.Achievements;
import platform.ActivityListener;
import platform.AnalyticsTracker;
import platform.BannerController;
import platform.ConfigSource;
import platform.ContextSource;
import platform.CreditsScreen;
import platform.EndScreen;
import platform.GdprFlowListener;
import platform.InterstitialAd2;
import platform.Popups;

import services.RatingPrompt;
import services.ServiceBridge;

import x2.Application;
import x2.Gdx;
import x2.InputMultiplexer;
import x2.InputProcessor;
import x2.Preferences;

import y2.AssetManager;

public class Game extends x2.Game implements InputProcessor {

  /**
   * applyPendingPurchase stores this and isVersionChanged compares against it; changing the number
   * makes an earlier saved value stop matching.
   */
  public static String versionKey = "noble";
  public static int currentVersion = 759;
  public static String consentKey = "consentRequired";

  public FontRegistry fonts;

  public InputMultiplexer inputMultiplexer;
  public BannerController banner;
  public ActivityListener playScreen;
  public EndScreen endScreen;
  public InterstitialAd2 interstitialAd;

  public MusicPlayer musicPlayer;
  /**
   * Both are loaded in create through getAssetLoader, so setAssetLoader must run before create.
   */
  public MusicTrack backgroundMusic, startMusic;

  public SoundEffect clickSound;

  public CreditsScreen gameServices;

  /**
   * This is set on the first render() after update() returns true, which keeps initialize() from
   * running twice.
   */
  public boolean initialized = false;
  /**
   * Stays true only for the launch that found no "firstrun" flag in SETTINGS, and only after
   * initialize has read it.
   */
  public boolean firstRun = true;
  public AssetManager assets;
  public g3.SpriteBatch batch;
  public StoreManager progress;
  public ScreenScale screenScale;
  public Localization localization;

  public boolean paused = false;

  public ServiceBridge services;

  public String language;

  public ScreenManager adController;
  public SoundManager soundEffects;
  public GdprFlowListener gdprLauncher;

  public AdManager adManager;

  /**
   * This is set by requestOpenChallenge, possibly before create() creates splashScreen, and is
   * cleared only by clearOpenChallenge.
   */
  public boolean openChallenge = false;
  /**
   * This is set when a purchase arrives before adController exists; render() retries it each frame.
   */
  public boolean pendingPurchase = false;

  public boolean samsungStore = false;

  public AchievementTracker achievementTracker;

  public AnalyticsTracker analytics;
  public ContextSource appContext;

  public GameState gameState;
  public Achievements achievements;
  public AssetLoader assetLoader;
  public Popups popups;
  public SplashScreen splashScreen;
  public ConfigSource shop;
  public NetworkManager network;
  public RatingPrompt ratings;
  /**
   * A shared generator handed out by getRandom.
   */
  public Random random = new Random();
  /**
   * TapController clears this list when a run starts; nothing in this version adds to it.
   */
  public ArrayList<Integer> checkpoints = new ArrayList<>();

  /**
   * The language is kept until create passes it to Localization.
   */
  public Game( String language_ ) {
    language = language_;
  }

  /**
   * This expects ratings, gameState and the five platform objects used by resetPlatform to be set,
   * since each is dereferenced here.
   */
  public final void initialize() {
    // This is set before any other step, so a throw later in initialize still stops it from
    // running again.
    initialized = true;

    Preferences prefs = Gdx.app.getPreferences( "SETTINGS" );
    firstRun = prefs.getBoolean( "firstrun", true );
    if( firstRun ) {
      prefs.putBoolean( "firstrun", false );
    }

    // Flushing right away makes the cleared flag survive a run that never reaches dispose.
    prefs.flush();

    // create() queued this asset with e0.
    clickSound = new SoundEffect( getAssets().get( "sound/click.mp3", b3.Sound.class ) );

    // ratings is built in create, which runs before the first render that can reach this line.
    ratings.reset();

    // getChallenges returns null until this runs.
    getGameState().createChallenges();

    resetPlatform();
  }

  /**
   * Each of the five objects must already be set through its setter, or this throws a
   * NullPointerException.
   */
  public final void resetPlatform() {
    getEndScreen().reset();
    getBanner().reset();
    getInterstitialAd().reset();
    getPlayScreen().reset();
    getAchievements().reset();
  }

  /**
   * A missing value reads as 0, so a fresh install compares 0 with 759 and reports a change.
   */
  public boolean isVersionChanged() {
    Preferences prefs = Gdx.app.getPreferences( "SETTINGS" );
    int currentSavedVersion = prefs.getInteger( versionKey, 0 );
    return currentSavedVersion != currentVersion;
  }

  public boolean isConsentRequired() {
    Preferences prefs = Gdx.app.getPreferences( "SETTINGS" );
    // Nothing in these files writes consentKey.
    return prefs.getBoolean( consentKey );
  }

  /**
   * The ad counters are persisted here, so only a run that reaches dispose saves them; assets are
   * disposed last, just before the base class.
   */
  @Override
  public void dispose() {
    getBanner().dispose();
    getAdManager().save();
    getAdController().disposeAll();
    getPlayScreen().dispose();
    getBackgroundMusic().dispose();
    getStartMusic().dispose();
    getAssets().dispose();
    super.dispose();
  }

  /**
   * Only Android and iOS open a store page, and samsungStore picks which of the two Android links
   * is used; any other application type does nothing.
   */
  public void rateGame() {
    // open rate game on the store
    if( Gdx.app.getType() == Application.ApplicationType.Android ) {
      if( isSamsungStore() ) {
        Gdx.net.openURI( "samsungapps://ProductDetail/"
                         + "com.example.supercirclejump" );
      } else {
        Gdx.net.openURI( "market://details?id="
                         + "com.example.supercirclejump" );
      }
    } else if( Gdx.app.getType() == Application.ApplicationType.iOS ) {
      Gdx.net.openURI( "https://itunes.apple.com/us/app/super-circle-jump/idAPP_STORE_ID?mt=8" );
    }
  }

  @Override
  public void resume() {
    super.resume();

    paused = false;

    // Restarting the interval timer keeps ads away for the first minute after a resume.
    getAdManager().resetLastAdTime();
    soundEffects.resumeAll();
    musicPlayer.resumeCurrent();
    backgroundMusic.resume();
    startMusic.resume();
  }

  public void applyPendingPurchase() {
    // Without adController the purchase is deferred through pendingPurchase and retried from
    // render().
    if( getAdController() == null ) {
      // Until create has made adController, the purchase waits, and render retries it every frame
      // once the banner is set.
      pendingPurchase = true;
    } else {
      pendingPurchase = false;
      Preferences prefs = Gdx.app.getPreferences( "SETTINGS" );
      // Writing currentVersion is what turns ads off, since AdManager returns early once
      // isVersionChanged is false.
      prefs.putInteger( Game.versionKey, Game.currentVersion );
      prefs.flush();

      if( getAdController().getCurrent() != null ) {
        getAdController().getCurrent().applyPurchase();
      }

      if( getAchievements() != null ) {
        // The achievement id is read from the localized strings.
        getAchievements().unlock( getLocalization().getString( "achievement_buy_id" ) );
      }
    }
  }

  @Override
  public void create() {
    // AdManager comes first; its constructor reads the saved counters.
    adManager = new AdManager( this );

    services = new ServiceBridge( this );

    Gdx.input.setCatchBackKey( true );

    inputMultiplexer = new InputMultiplexer();
    Gdx.input.setInputProcessor( inputMultiplexer );

    screenScale = new ScreenScale();
    // Localization must exist before loadFonts, which multiplies each scale by its font scale.
    localization = new Localization( language );

    progress = new StoreManager( this );

    fonts = new FontRegistry( this );
    // Only the config is parsed here; FontEntry later fetches each font from assets, so a font
    // must be loaded there before labels are built.
    fonts.loadFonts();

    batch = new g3.SpriteBatch();

    // Created after fonts, since loadFonts does not touch assets.
    assets = new AssetManager();
    assets.setLoader( s3.ShaderProgram.class, new RendererFactory( new a3.InternalFileHandleResolver() ) );

    network = new NetworkManager( null, this );
    soundEffects = new SoundManager( this );

    musicPlayer = new MusicPlayer();

    backgroundMusic = getAssetLoader().load( this, "music.mp3" );
    startMusic = getAssetLoader().load( this, "startMusic.mp3" );

    ratings = new RatingPrompt( this );

    splashScreen = new SplashScreen( this );

    // This applies a challenge request that came before splashScreen existed.
    if( openChallenge ) {
      splashScreen.markFinished();
    }

    // Adds Game itself to the multiplexer so that keyDown can handle back navigation.
    addInputProcessor( this );

    adController = new ScreenManager( this );

    // gameState is created before the switch to the splash screen, and its constructor reads the
    // three level configs.
    gameState = new GameState( this );
    adController.switchTo( splashScreen, false );

    achievementTracker = new AchievementTracker( this );

    // initialize() fetches this with get once render() sees update() return true.
    assets.e0( "sound/click.mp3", b3.Sound.class );

    // Playback starts before the asset queue has finished.
    startMusic.play();
  }

  @Override
  public void render() {
    super.render();

    // Nothing below runs until setBanner has been called.
    if( getBanner() == null ) {
      return;
    }

    // update is polled every frame, and initialize runs only the first time it reports done.
    if( assets.update() && !initialized ) {
      initialize();
    }

    if( pendingPurchase ) {
      applyPendingPurchase();
    }

    // These run every frame once the banner is set, even before initialize has run.
    adController.applyNext();
    soundEffects.updateTweens();

    musicPlayer.updateTweens();
    backgroundMusic.update();
    startMusic.update();
  }

  @Override
  public void pause() {
    super.pause();
    soundEffects.pauseAll();
    musicPlayer.stopCurrent();
    backgroundMusic.pause();
    startMusic.pause();
    // paused is set only after the audio has been paused.
    paused = true;
  }

  public void requestOpenChallenge() {
    openChallenge = true;
    // Without a splash screen yet, create applies the request once it builds one.
    if( splashScreen != null ) {
      splashScreen.markFinished();
    }
  }

  public void unloadAssetIfLoaded( String key ) {
    // Checking first avoids unloading a key that is not loaded.
    if( getAssets().isLoaded( key ) ) {
      getAssets().unload( key );
    }
  }

  public GameState getGameState() {
    return gameState;
  }

  public ArrayList<Integer> getCheckpoints() {
    return checkpoints;
  }

  /**
   * Returning true marks back and delete as handled; every other key is left to other processors.
   */
  @Override
  public boolean keyDown( int keycode ) {
    // back (4) and delete (67) navigate back
    switch( keycode ) {
      case 67:
      case 4:
        adController.goBack();
        return true;
    }
    return false;
  }

  @Override
  public boolean keyUp( int keycode ) {
    return false;
  }

  public AnalyticsTracker getAnalytics() {
    return analytics;
  }

  public CreditsScreen getGameServices() {
    return gameServices;
  }

  public ActivityListener getPlayScreen() {
    return playScreen;
  }

  public InterstitialAd2 getInterstitialAd() {
    return interstitialAd;
  }

  public Localization getLocalization() {
    return localization;
  }

  public Achievements getAchievements() {
    return achievements;
  }

  public MusicPlayer getMusicPlayer() {
    return musicPlayer;
  }

  public StoreManager getProgress() {
    return progress;
  }

  @Override
  public boolean keyTyped( char character ) {
    return false;
  }

  public Random getRandom() {
    return random;
  }

  public Popups getPopups() {
    return popups;
  }

  public ScreenManager getAdController() {
    return adController;
  }

  public SoundManager getSoundEffects() {
    return soundEffects;
  }

  public MusicTrack getStartMusic() {
    return startMusic;
  }

  public g3.SpriteBatch getBatch() {
    return batch;
  }

  public EndScreen getEndScreen() {
    return endScreen;
  }

  public boolean isPaused() {
    return paused;
  }

  public boolean isVersionCurrent() {
    return !isVersionChanged();
  }

  public boolean isSamsungStore() {
    return samsungStore;
  }

  public boolean isOpenChallenge() {
    return openChallenge;
  }

  public void clearOpenChallenge() {
    openChallenge = false;
  }

  /**
   * render returns early each frame until this has been called.
   */
  public void setBanner( BannerController banner_ ) {
    banner = banner_;
  }

  /**
   * inputMultiplexer exists only after create.
   */
  public void addInputProcessor( InputProcessor processor_ ) {
    inputMultiplexer.addProcessor( processor_ );
  }

  public void setAssetLoader( AssetLoader assetLoader_ ) {
    assetLoader = assetLoader_;
  }

  public void playClick( String soundFile ) {
    playSound( soundFile, true );
  }

  public void setGdprLauncher( GdprFlowListener gdprLauncher_ ) {
    gdprLauncher = gdprLauncher_;
  }

  /**
   * Queues clickSound on the sound manager when isClick is true; clickSound is set in initialize.
   */
  public void playSound( String sound, boolean isClick ) {
    if( isClick ) {
      getSoundEffects().enqueuePlayNow( clickSound );
    }
  }

  public void setShop( ConfigSource shop_ ) {
    shop = shop_;
  }

  public AchievementTracker getAchievementTracker() {
    return achievementTracker;
  }

  public void setAppContext( ContextSource appContext_ ) {
    appContext = appContext_;
  }

  public void setAnalytics( AnalyticsTracker analytics_ ) {
    analytics = analytics_;
  }

  public BannerController getBanner() {
    return banner;
  }

  public void setGameServices( CreditsScreen gameServices_ ) {
    gameServices = gameServices_;
  }

  public void setPlayScreen( ActivityListener playScreen_ ) {
    playScreen = playScreen_;
  }

  public AdManager getAdManager() {
    return adManager;
  }

  public AssetLoader getAssetLoader() {
    return assetLoader;
  }

  public void setInterstitialAd( InterstitialAd2 interstitialAd_ ) {
    interstitialAd = interstitialAd_;
  }

  public void setAchievements( Achievements achievements_ ) {
    achievements = achievements_;
  }

  public AssetManager getAssets() {
    return assets;
  }

  public void setPopups( Popups popups_ ) {
    popups = popups_;
  }

  public ServiceBridge getServices() {
    return services;
  }

  /**
   * samsungStore selects which Android store page rateGame opens.
   */
  public void setSamsungStore( boolean value_ ) {
    samsungStore = value_;
  }

  public ScreenScale getScreenScale() {
    return screenScale;
  }

  public void setEndScreen( EndScreen endScreen_ ) {
    endScreen = endScreen_;
  }

  public GdprFlowListener getGdprLauncher() {
    return gdprLauncher;
  }

  public ConfigSource getShop() {
    return shop;
  }

  public FontRegistry getFonts() {
    return fonts;
  }

  public MusicTrack getBackgroundMusic() {
    return backgroundMusic;
  }

  @Override
  public boolean touchDown( int screenX, int screenY, int pointer, int button ) {
    return false;
  }

  @Override
  public boolean touchUp( int screenX, int screenY, int pointer, int button ) {
    return false;
  }

  @Override
  public boolean touchCancelled( int screenX, int screenY, int pointer, int button ) {
    return false;
  }

  @Override
  public boolean mouseMoved( int screenX, int screenY ) {
    return false;
  }

  @Override
  public boolean scrolled( float amountX, float amountY ) {
    return false;
  }

  @Override
  public boolean touchDragged( int screenX, int screenY, int pointer ) {
    return false;
  }

  /**
   * Counterpart of addInputProcessor.
   */
  public void removeInputProcessor( InputProcessor processor_ ) {
    inputMultiplexer.removeProcessor( processor_ );
  }
}
