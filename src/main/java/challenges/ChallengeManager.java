/*
 * Holds only the Game it is made with; it keeps no challenge state of its own.
 */
package challenges;

import app.core.Game;

/**
 * Made by GameState.createChallenges; the challenges themselves come from Game.getServices().
 */
public class ChallengeManager {

    public Game game;

    public ChallengeManager(Game game) {
        this.game = game;
    }
}
