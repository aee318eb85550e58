/*
 * Tracks elapsed time against duration and calls apply with the clamped fraction, so a subclass
 * implements only apply. With duration 0.5 and 0.2 elapsed, apply gets 0.4, and any time past 0.5
 * gives 1.
 */
package bd;

import app.core.Game;

/**
 * One timed step of a transition, played over the screen being left or, when in is set, over the
 * screen coming in.
 */
public abstract class Effect {
   public Game game;
   public boolean in;
   public float duration = 1.0F;
   public float elapsed = 0.0F;

   public Effect(Game game, boolean in) {
      this.game = game;
      this.in = in;
   }

   public void setDuration(float duration) {
      this.duration = duration;
   }

   /**
    * Applying 0 puts the effect back at its starting look without waiting for an update.
    */
   public void reset() {
      this.elapsed = 0.0F;
      this.apply(0.0F);
   }

   public void update(float delta) {
      this.elapsed += delta;
      this.apply(Math.min(1.0F, this.elapsed / this.duration));
   }

   public boolean isDone() {
      return this.elapsed >= this.duration;
   }

   /**
    * progress goes from 0 to 1 over the duration.
    */
   public abstract void apply(float progress);
}
