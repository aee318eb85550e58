/*
 * Shows the splash image centred on a white background, then asks for a new GameScreen. load
 * queues splash.png, create builds the batch and sprite from it, and dispose unloads it. Each
 * update advances the timer, requests the switch once, and draws through stage and image, so
 * create must run before the first update.
 */
package app.screen;

import f3.Texture;

import g3.Sprite;
import g3.SpriteBatch;

import bd.Screen;

import app.core.Game;
import app.core.ScreenScale;

import x2.Gdx;

public class SplashScreen extends Screen {
   public int screenWidth;
   public int screenHeight;
   public SpriteBatch stage;
   public float imageWidth;
   public float imageHeight;
   public float scale;
   public final float minHoldTime = 2.0F;
   public final float maxHoldTime = 7.0F;
   public final float speed = 1.0F;
   public int frameCountdown = 10;
   public Sprite image = null;
   public boolean transitionStarted = false;
   public float elapsed = 0.0F;
   public boolean finished = false;
   public boolean skipRequested = false;
   
   public SplashScreen(Game game) {
      super(game);
   }
   
   public void resize(int width, int height) {
      this.screenWidth = width;
      this.screenHeight = height;
      ScreenScale.setScreenSize(width, height);
      this.updateLayout();
   }

   public void update(float delta) {
      super.update(delta);
      // The first nine updates after create add nothing to elapsed, and counting starts on the
      // tenth.
      --this.frameCountdown;
      if (this.frameCountdown <= 0) {
         this.elapsed += delta;
      }

      // leave after the minimum time once the shop is ready, or after the maximum time anyway
      if(this.elapsed > minHoldTime && !this.transitionStarted && (this.game.getShop().isReady() || this.elapsed > maxHoldTime)) {
         // transitionStarted keeps later frames from requesting the switch again.
         this.transitionStarted = true;
         this.game.getAdController().switchTo(new GameScreen(this.game), false);
      }

      Gdx.gl.glClearColor(1.0F, 1.0F, 1.0F, 1.0F);
      Gdx.gl.glClear(16384);
      this.stage.begin();
      this.image.draw(this.stage);
      this.stage.end();
   }


   public void create() {
      super.create();
      this.stage = new SpriteBatch();
      this.image = new Sprite(this.game.getAssets().get("splash.png", Texture.class));
      this.imageWidth = this.image.getWidth();
      this.imageHeight = this.image.getHeight();
      this.image.setOrigin(0.0F, 0.0F);
      this.updateLayout();
      // Resetting the countdown here restarts the frame wait on every create.
      this.frameCountdown = 10;
   }

   public void dispose() {
      super.dispose();
      this.game.unloadAssetIfLoaded("splash.png");
   }

   public void hide() {
   }

   // scales the image down to the screen width and centres it
   public final void updateLayout() {
      // Before create there is no image, so a resize only stores the size and create does the
      // layout later.
      if (this.image != null) {
         // Only width limits the scale, and the image is never enlarged. A 1080-wide image on a
         // 540-wide screen gets 0.5 and x = (540 - 540) * 0.5 = 0, while y centres the scaled
         // height.
         this.scale = Math.min(1.0F, this.screenWidth / this.imageWidth);
         this.image.setScale(this.scale);
         this.image.setPosition((this.screenWidth - this.imageWidth * this.scale) * 0.5F, (this.screenHeight - this.imageHeight * this.scale) * 0.5F);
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
      this.game.getAssets().e0("splash.png", Texture.class);
   }

   public void pause() {
   }

   public void markFinished() {
      this.finished = true;
   }
}
