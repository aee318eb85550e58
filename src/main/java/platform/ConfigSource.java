/*
 * Holds each remote config key's default in a map filled by the constructor, while subclasses read
 * live values through getBoolean and getDouble and report isReady. isEnabled and isOwned both call
 * getBoolean, so they differ only in name. The flags are stored as Boolean and ROUND_SPEED as
 * Double, so a reader of defaults must cast to match.
 */
package platform;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote config: the keys the game reads and their defaults, which hold until a fetch activates
 * other values.
 */
public abstract class ConfigSource {
    /** While set, the active stage is always 0 (GameState). */
    public static final String CHALLENGE_MODE = "challenge_mode";
    /** Progress by the ring meter instead of the next-level rings (Level, LevelMarkers). */
    public static final String NEW_LAYOUT = "new_layout";
    /** Submit each run's taps to the level's leaderboard (TapController). */
    public static final String SUBMIT_SCORES = "submit_scores";
    /** The promo panel in place of the stage selector and progress LEDs (MainMenu). */
    public static final String PROMO = "promo";
    /** The game services menu item (MainMenu). */
    public static final String GAME_SERVICES = "game_services";
    /** Hides the stage result panel (StageResultPanel). */
    public static final String PREMIUM = "premium";
    /** Divides each ring's round time (RingWheel). */
    public static final String ROUND_SPEED = "round_speed";
    /** Play Games sign-in on resume and sign-out on pause (GameServices). */
    public static final String PLAY_GAMES_ENABLED = "play_games_enabled";

    /**
     * Public and mutable, so callers can put other values after construction, as PlayTest does for
     * NEW_LAYOUT.
     */
    public Map<String, Object> defaults = new HashMap<>();

    public ConfigSource() {
        defaults.put(CHALLENGE_MODE, false);
        defaults.put(NEW_LAYOUT, false);
        defaults.put(SUBMIT_SCORES, true);
        defaults.put(PROMO, false);
        defaults.put(GAME_SERVICES, true);
        defaults.put(PREMIUM, false);
        // A double literal, so this entry is a Double, unlike the Boolean defaults around it.
        defaults.put(ROUND_SPEED, 1.0);
        defaults.put(PLAY_GAMES_ENABLED, true);
    }

    public abstract boolean isReady();

    public abstract boolean getBoolean(String key);

    public abstract double getDouble(String key);

    public boolean isEnabled(String key) {
        return getBoolean(key);
    }

    public boolean isOwned(String key) {
        return getBoolean(key);
    }
}
