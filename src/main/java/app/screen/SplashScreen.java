package app.screen;

import f3.m_2;

import g3.j_2;
import g3.k_2;

import bd.Screen;

import app.core.Game;
import app.core.ScreenScale;

import x2.i_2;

public class SplashScreen extends Screen {
   public int screenWidth;
   public int screenHeight;
   public k_2 stage;
   public float imageWidth;
   public float imageHeight;
   public float scale;
   public final float minHoldTime = 2.0F;
   public final float maxHoldTime = 7.0F;
   public final float speed = 1.0F;
   /**
    * The first 10 updates don't advance elapsed, so both hold times count from the eleventh frame.
    */
   public int frameCountdown = 10;
   public j_2 image = null;
   public boolean transitionStarted = false;
   public float elapsed = 0.0F;
   public boolean finished = false;
   public boolean skipRequested = false;
   
   public SplashScreen(Game game) {
      super(game);
   }
   
   /**
    * May run before create. updateLayout skips while the image is null, and create lays it out
    * again from the stored size.
    */
   public void resize(int width, int height) {
      this.screenWidth = width;
      this.screenHeight = height;
      ScreenScale.setScreenSize(width, height);
      this.updateLayout();
   }

   public void update(float delta) {
      super.update(delta);
      --this.frameCountdown;
      if (this.frameCountdown <= 0) {
         this.elapsed += delta;
      }

      // leave after the minimum time once the shop is ready, or after the maximum time anyway
      if(this.elapsed > minHoldTime && !this.transitionStarted && (this.game.getShop().isReady() || this.elapsed > maxHoldTime)) {
         // Set before switching, so only one GameScreen is ever created.
         this.transitionStarted = true;
         this.game.getAdController().switchTo(new GameScreen(this.game), false);
      }

      i_2.g.b(1.0F, 1.0F, 1.0F, 1.0F);
      i_2.g.D(16384);
      this.stage.P();
      // Requires create to have run, since stage and image are null before that.
      this.image.o(this.stage);
      this.stage.i();
   }


   public void create() {
      super.create();
      this.stage = new k_2();
      this.image = new j_2(this.game.getAssets().x("splash.png", m_2.class));
      this.imageWidth = this.image.v();
      this.imageHeight = this.image.q();
      this.image.F(0.0F, 0.0F);
      this.updateLayout();
      this.frameCountdown = 10;
   }

   public void dispose() {
      super.dispose();
      // Releases the image that load requested.
      this.game.unloadAssetIfLoaded("splash.png");
   }

   public void hide() {
   }

   // scales the image down to the screen width and centres it
   public final void updateLayout() {
      if (this.image != null) {
         // Capped at 1 so the image is never enlarged. A 540x960 screen with a 1080x600 image
         // gives scale 0.5 and position (0, 330).
         this.scale = Math.min(1.0F, this.screenWidth / this.imageWidth);
         this.image.K(this.scale);
         this.image.I((this.screenWidth - this.imageWidth * this.scale) * 0.5F, (this.screenHeight - this.imageHeight * this.scale) * 0.5F);
      }

   }

   public void resume() {
   }

   public void activate() {
   }

   public void deactivate() {
   }

   public String getName() {
      return "splash";
   }

   public void load() {
      this.game.getAssets().e0("splash.png", m_2.class);
   }

   public void pause() {
   }

   public void markFinished() {
      this.finished = true;
   }
}
