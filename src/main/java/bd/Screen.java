/*
 * render drives the screen: each frame it polls the asset manager until loading is done, then
 * calls update, so update never runs before create. loaded is the only gate, and once dispose
 * clears it, the next render with finished assets runs create again.
 */
package bd;

import app.core.Game;

/**
 * A screen of the game. load() queues its assets; once the asset manager has them, create() runs
 * once and update() runs every frame. show() and hide() follow the screen being set and left, and
 * dispose() releases what load() asked for, so a disposed screen loads again when it comes back.
 */
public abstract class Screen implements x2.Screen {
   public Game game;
   public boolean loaded = false;
   public boolean shown = false;

   public Screen(Game game) {
      this.game = game;
   }

   public void load() {
   }

   public void create() {
   }

   public void update(float delta) {
   }

   /**
    * Runs create() once the asset manager has loaded everything queued; true from then on.
    */
   public boolean finishLoading() {
      // The asset manager is polled once per render call until loading finishes; after that,
      // loaded short-circuits the poll.
      if (!this.loaded && this.game.getAssets().update()) {
         this.loaded = true;
         this.create();
      }

      return this.loaded;
   }

   public boolean isLoaded() {
      return this.loaded;
   }

   public void render(float delta) {
      if (this.finishLoading()) {
         this.update(delta);
      }

   }

   public void show() {
      this.shown = true;
      // shown is set before activate, so an override already sees the screen as shown.
      this.activate();
   }

   public void hide() {
      this.shown = false;
      // shown is cleared before deactivate, so an override already sees the screen as hidden.
      this.deactivate();
   }

   public void activate() {
   }

   public void deactivate() {
   }

   public void resize(int width, int height) {
   }

   public void pause() {
   }

   public void resume() {
   }

   public void dispose() {
      this.loaded = false;
   }

   /**
    * True while the screen keeps the back key for itself.
    */
   public boolean isBusy() {
      return false;
   }

   public void applyPurchase() {
   }

   public abstract String getName();
}
