/*
 * Sets up the game when the activity starts. It makes the window full-screen and keeps the screen
 * on, then creates a Game for the device locale. It attaches analytics, config, game services,
 * popups, billing, ads and asset loading to that Game, and finally embeds the game's view in the
 * layout's game container. The later lifecycle callbacks forward to the same Game: losing window
 * focus pauses it and regaining focus resumes it, stopping marks a services sync as pending,
 * activity results go to the play-screen object, and the back key goes to the interstitial
 * controller.
 */
package com.lorriro.supercirclejump.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import backend.AppConfig;
import backend.BaseLauncher;

import com.google.android.gms.ads.MobileAds;
import com.lorriro.supercirclejump.R;

import java.util.Locale;

import app.core.Game;

import app.analytics.UserPropertiesSetup;

import app.ads2.Analytics;
import app.ads2.GdprResetLauncher;
import app.ads2.AppContextHolder;
import app.ads2.ActivityResultListener;
import app.ads2.BannerAd;
import app.ads2.BillingManager;
import app.ads2.EventTracker;
import app.ads2.GameServices;
import app.ads2.InterstitialAdController;
import app.ads2.RateMeManager;
import app.ads2.RemoteConfig;
import app.ads2.RewardedVideoAd;

import assets.AssetLoader;

public class AndroidLauncher extends BaseLauncher {
	
	public Game game;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The window feature and flags are set before setContentView, because Android rejects
		// requestWindowFeature once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// make it fullscreen :
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// keep screen on :
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

       
        setContentView(R.layout.mainlayout);
        
        AppConfig cfg = new AppConfig();
        // we don't need the accelerometer nor the compass :
        cfg.useAccelerometer = false;
        cfg.useCompass = false;

        game = new Game(Locale.getDefault().toString());
        game.setSamsungStore(false);
        new UserPropertiesSetup(this);
       
        game.setAnalytics(new Analytics(this, game));
        
        game.setShop(new RemoteConfig(this)); 
        
        game.setGameServices(new GameServices(this,this,game));
        game.setAchievements(new EventTracker(game));
        
        game.setGdprLauncher(new GdprResetLauncher(this)); 
        
        game.setPopups(new RateMeManager(this));
        if(!game.isSamsungStore()){
        	// The play-screen object set here is the one that onActivityResult later casts to
        	// ActivityResultListener.
        	game.setPlayScreen(new BillingManager(game, this));
        }
    
        game.setAppContext(new AppContextHolder(this));
        
        game.setAssetLoader(new AssetLoader());
        
        ((GameServices) game.getGameServices()).ensureClient();
       
        // A launch intent whose action is OPEN_CHALLENGE_ACTIVITY makes the game open a challenge;
        // the null checks cover activities started without an intent or an action.
        if(getIntent()!=null && getIntent().getAction()!=null && getIntent().getAction().equals("OPEN_CHALLENGE_ACTIVITY")){
        	game.requestOpenChallenge();
        }

        // The ads SDK is initialized before the interstitial, rewarded and banner objects that use
        // it are created.
        MobileAds.initialize(this);
        
        game.setInterstitialAd(new InterstitialAdController(game, this));
        
        game.setEndScreen(new RewardedVideoAd(this, game));
        
        game.setBanner(new BannerAd(game, this));
        game.getBanner().prepare();
        
        // The view is created only after every service above has been set on the game.
        View gameView = createGameView(game, cfg);
	 
	    RelativeLayout layout = findViewById(R.id.gameContainer); 
	    layout.addView(gameView); 
	}
	
	@Override
	public void onStop() {
		super.onStop();
		
		((GameServices) game.getGameServices()).markSyncPending();
	}
	
	@Override
	public void onNewIntent (Intent intent){
		super.onNewIntent(intent);
	}

	@Override  
	public void onWindowFocusChanged(boolean hasFocus) {  
		super.onWindowFocusChanged(hasFocus);
		// The isPaused checks keep pause or resume from being called again when the game is
		// already in that state.
		if( hasFocus ) {  
			if( this.game.isPaused() )
				this.game.resume();
		}  else {  
			if( !this.game.isPaused() )
				this.game.pause();  
		} 
	} 

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	((ActivityResultListener) game.getPlayScreen()).onActivityResult( requestCode, resultCode, data);
    }
    
    @Override
    public void onBackPressed(){
    	// super is not called, so the back key does not finish the activity here; all handling is
    	// left to the interstitial controller.
    	game.getInterstitialAd().handleBackPressed();
    }  
}
