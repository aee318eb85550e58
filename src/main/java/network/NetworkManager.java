/*
 * Holds the HttpConnector and the Game passed to it, and has no behaviour of its own.
 */
package network;

import app.core.Game;
import app.core.HttpConnector;

/**
 * The game's network access: the HTTPS connector that requests go through (the game starts it with
 * none) and the game. Nothing in this version sends a request through it.
 */
public class NetworkManager {
   public HttpConnector connector;
   public Game game;

   public NetworkManager(HttpConnector connector, Game game) {
      this.connector = connector;
      this.game = game;
   }
}
