/*
 * Holds the Game it was given; reset has an empty body, so calling it has no effect.
 */
package services;

import app.core.Game;

/**
 * The rating prompt's session, reset when the game's assets are ready. The prompt itself is
 * RateMeManager (Game.getPopups()), which keeps its own counts, so this version keeps nothing to
 * reset here.
 */
public class RatingPrompt {
   public Game game;

   public RatingPrompt(Game game) {
      this.game = game;
   }

   public void reset() {
   }
}
