/*
 * Runs the effects of a screen change one after another. start sets the screens and effects and
 * resets the position. Each render then updates the current effect over the screen being left, or,
 * for an effect marked in, over the new screen once its assets are loaded. start must come before
 * render, which reads effects, from and to; the other Screen callbacks do nothing.
 */
package bd;

import java.util.ArrayList;

import app.core.Game;

/**
 * The engine screen shown while ScreenManager changes screens. It plays the effects in order over
 * the screen being left, then, once the new screen's assets are loaded and it is created, over the
 * new one, and hands the new screen to ScreenManager.setNext. The screen left is disposed when
 * discard is set.
 */
public class Transition implements x2.Screen {
   public Game game;
   public Screen from;
   public Screen to;
   public ArrayList<Effect> effects;
   public boolean discard;
   /**
    * Position in effects. It equals the list's size once the change is handed on, so later frames
    * return at once and draw nothing.
    */
   public int index;

   public Transition(Game game) {
      this.game = game;
   }

   public void start(Screen from, Screen to, ArrayList<Effect> effects, boolean discard) {
      this.from = from;
      this.to = to;
      this.effects = effects;
      this.discard = discard;
      this.index = 0;
   }

   /**
    * Told for a change back; a fade looks the same in both directions, so nothing changes.
    */
   public void setReverse(boolean reverse) {
   }

   public void render(float delta) {
      if (this.index >= this.effects.size()) {
         return;
      }

      Effect effect = this.effects.get(this.index);
      if (!effect.in) {
         this.from.render(delta);
      } else if (!this.to.finishLoading()) {
         return;
      } else if (this.to.shown) {
         // Only a screen that ScreenManager showed again is drawn here; a new one is shown when
         // the game sets it.
         this.to.render(delta);
      }

      effect.update(delta);
      // The short-circuit moves index only when the current effect is done. Reaching the size runs
      // the dispose and hand-over exactly once.
      if (effect.isDone() && ++this.index == this.effects.size()) {
         if (this.discard) {
            this.from.dispose();
         }

         this.game.getAdController().setNext(this.to);
      }

   }

   public void show() {
   }

   public void hide() {
   }

   public void resize(int width, int height) {
   }

   public void pause() {
   }

   public void resume() {
   }

   public void dispose() {
   }
}
