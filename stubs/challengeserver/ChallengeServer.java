// Stand-in for the game's challenge server: keeps the challenges in memory on this machine, no network.
package challengeserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ChallengeServer {

    /** The one server of this process; a test may put a fresh one here. */
    public static ChallengeServer instance = new ChallengeServer();

    /** A challenge between the player and an opponent. A score of -1 means not played yet. */
    public static class Match {
        public String opponent;
        public int level;
        public int variant;
        public boolean hard;
        public boolean incoming;
        public boolean seen = true;
        public int score = -1;
        public int opponentScore = -1;
    }

    /** Only a test's own call takes the server off line; then every request fails. */
    public boolean online = true;
    public final List<Match> matches = new ArrayList<Match>();
    public final Map<String, String> tokens = new HashMap<String, String>();
    public final Random random = new Random();

    public void connect() throws IOException {
        if (!online)
            throw new IOException("challenge server unreachable");
    }

    /** Pairs the player with a random opponent who has already played this level; the player's turn. */
    public Match startRandomGame(int level, int variant) throws IOException {
        connect();
        Match match = new Match();
        match.opponent = "player" + (1000 + random.nextInt(9000));
        match.level = level;
        match.variant = variant;
        // Every second random game is the longer kind.
        match.hard = matches.size() % 2 == 1;
        match.opponentScore = random.nextInt(40);
        matches.add(match);
        return match;
    }

    /** Keeps the player's score; once both have played, the result is news for the player. */
    public void post(Match match, int score) throws IOException {
        connect();
        match.score = Math.max(match.score, score);
        if (match.opponentScore >= 0)
            match.seen = false;
    }

    public boolean accept(Match match) throws IOException {
        connect();
        match.incoming = false;
        return matches.contains(match);
    }

    public boolean refuse(Match match) throws IOException {
        connect();
        return matches.remove(match);
    }

    public boolean markSeen(Match match) throws IOException {
        connect();
        match.seen = true;
        return matches.contains(match);
    }

    /** The REST paths of the old client: POST /users/ID/gcm_token keeps the token. Returns the status. */
    public int request(String path, String method, String body) throws IOException {
        connect();
        String[] parts = path.split("/");
        if ("POST".equals(method) && parts.length == 4 && parts[1].equals("users") && parts[3].equals("gcm_token")) {
            tokens.put(parts[2], body);
            return 200;
        }
        return 404;
    }
}
