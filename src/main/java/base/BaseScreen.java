/*
 * Maps bd.Screen's show, hide, pause, resume and dispose onto empty hooks that subclasses
 * override, so a subclass writes only the events it needs. hide runs hideContent before onStop,
 * and dispose clears the parent's loaded flag before unload.
 */
package base;

import app.core.Game;

/**
 * The base of the game and challenge screens: it passes bd.Screen's events on under the names
 * these screens use. dispose() releases through unload(), a back press asks onBackPressed() and a
 * purchase closes the premium overlays.
 */
public abstract class BaseScreen extends bd.Screen {

   public BaseScreen(Game game) {
      super(game);
   }

   public boolean isBusy() {
      // A subclass that handles the back key by returning true from onBackPressed therefore also
      // reports itself busy.
      return this.onBackPressed();
   }

   public void applyPurchase() {
      this.closeOverlays();
   }

   /**
    * A shown screen starts, then resumes on the next frame, once it is the current screen.
    */
   public void activate() {
      this.onStart();
      x2.Gdx.app.postRunnable(this::onResume);
   }

   public void deactivate() {
      this.hideContent();
      this.onStop();
   }

   public void resume() {
      this.onResume();
   }

   public void pause() {
      this.onPause();
   }

   public void dispose() {
      super.dispose();
      this.unload();
   }

   /**
    * Handles the back key; false leaves it to ScreenManager, which goes back in the history.
    */
   public boolean onBackPressed() {
      return false;
   }

   public void closeOverlays() {
   }

   public void onStart() {
   }

   public void onStop() {
   }

   public void onResume() {
   }

   public void onPause() {
   }

   public void hideContent() {
   }

   public void resumeInput() {
   }

   public void unload() {
   }
}
