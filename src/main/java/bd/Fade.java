/*
 * Maps progress to the cover's alpha: on the incoming screen it goes from 1 to 0, and on the
 * outgoing one from 0 to 1. Progress 0.25 with in set gives 0.75.
 */
package bd;

import app.core.Game;

/**
 * Fades a black cover in over the screen being left, or out over the screen coming in. The engine
 * stand-in draws nothing, so only the cover's alpha is kept.
 */
public class Fade extends Effect {
   public float alpha = 0.0F;

   public Fade(Game game, boolean fadeIn) {
      super(game, fadeIn);
   }

   public void apply(float progress) {
      this.alpha = this.in ? 1.0F - progress : progress;
   }
}
