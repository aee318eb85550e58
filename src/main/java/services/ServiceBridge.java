/*
 * Gives the game its challenges and sends requests to ChallengeServer.instance. getChallenges
 * wraps each server match in one Challenge kept in a map, so local state such as a used restart or
 * SYNCHRONIZE survives between calls. Each request method wraps its server call in a Request
 * lambda and passes it to send. send runs it at once and tells every listener that is a
 * ChallengeListener the outcome; other Lifecycle listeners are stored but get nothing from this
 * class.
 */
package services;

import app.core.Game;
import app.lifecycle.Lifecycle;
import challenge.Challenge;
import challenge.ChallengeListener;
import challengeserver.ChallengeServer;
import xml.XmlReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The game's side of the challenge server: the player's challenges, new games and answers. Each
 * request tells the ChallengeListeners how it went.
 */
public class ServiceBridge {

    /**
     * Returns true when the server accepted the request; an IOException means no connection.
     */
    public interface Request {
        boolean send(ChallengeServer server) throws IOException;
    }

    public Game game;
    public List<Lifecycle> listeners = new ArrayList<Lifecycle>();
    /**
     * Keyed by Match, so lookups rest on Match's equals and hashCode; the same Challenge is
     * returned for a match across calls.
     */
    public Map<ChallengeServer.Match, Challenge> known = new HashMap<ChallengeServer.Match, Challenge>();

    public ServiceBridge(Game game) {
        this.game = game;
    }

    /** A ChallengeListener gets the current challenges at once. */
    public void addListener(Lifecycle listener) {
        listeners.add(listener);
        if (listener instanceof ChallengeListener)
            ((ChallengeListener) listener).onChallengesUpdated();
    }

    public void removeListener(Lifecycle listener) {
        listeners.remove(listener);
    }

    /** The server's challenges in its order, each read again. */
    public List<Challenge> getChallenges() {
        List<Challenge> challenges = new ArrayList<Challenge>();
        for (ChallengeServer.Match match : ChallengeServer.instance.matches) {
            // A new match gets a Challenge whose constructor sets its state; a known one keeps its
            // local state and is only refreshed.
            Challenge challenge = known.get(match);
            if (challenge == null)
                known.put(match, challenge = new Challenge(match));
            challenge.refresh();
            challenges.add(challenge);
        }
        return challenges;
    }

    /** A game against a random opponent on the active stage, in a random variant of it. */
    public void startRandomGame() {
        final int level = game.getGameState().getLevel();
        // Counts the Variant children of the first Level element in level<n>.conf, so three
        // variants give nextInt(3), a value from 0 to 2. The file must hold at least one Variant,
        // since nextInt(0) throws.
        final int variants = new XmlReader("level" + level + ".conf").getChildrenByName("Level").get(0).getChildrenByName("Variant").size();
        // The random game counts as created when the server returns a non-null result.
        send(server -> server.startRandomGame(level, game.getRandom().nextInt(variants)) != null, ChallengeListener::onChallengeCreated);
    }

    public void acceptChallenge(final Challenge challenge) {
        send(server -> server.accept(challenge.match), ChallengeListener::onChallengesUpdated);
    }

    public void refuseChallenge(final Challenge challenge) {
        send(server -> server.refuse(challenge.match), ChallengeListener::onChallengesUpdated);
    }

    public void markChallengeSeen(final Challenge challenge) {
        // The success callback does nothing, so listeners hear only of a refusal or a connection
        // error.
        send(server -> server.markSeen(challenge.match), listener -> { });
    }

    /** Sends the request and tells the listeners: done, refused by the server, or no connection. */
    public void send(Request request, Consumer<ChallengeListener> done) {
        Consumer<ChallengeListener> result;
        try {
            // done runs for each listener on success, and onRequestFailed when send returns false.
            result = request.send(ChallengeServer.instance) ? done : ChallengeListener::onRequestFailed;
        } catch (IOException e) {
            result = ChallengeListener::onConnectionError;
        }
        // The loop walks a copy, so a listener that adds or removes listeners in its callback does
        // not disturb it.
        for (Lifecycle listener : new ArrayList<Lifecycle>(listeners))
            if (listener instanceof ChallengeListener)
                result.accept((ChallengeListener) listener);
    }
}
