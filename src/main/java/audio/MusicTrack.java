package audio;

import gdxaudio.Music;

/**
 * Describes a single music track, and provides methods to launch and stop it
 */
public class MusicTrack {
    /** Current volume of the track */

    public float fadeLevel = 1.0f;

    /** Audio */
    public Music player = null;

    /** Duration of the fade in */
    public float volume = 0.5f;

    /** Duration of the fade out */
    public float maxVolume = 1;

    public MusicTrack() {

    }

    public void release() {
        if (player != null) {
            try {
                player.play();
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Stores the value in fadeLevel, which getVolume returns. Player errors are ignored.
     */
    public void setVolume(float volume) {
        this.fadeLevel = volume;
        if (player != null) {
            try {
                player.setVolume(volume);
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Does nothing without a player. Player errors are ignored.
     */
    public void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Returns the volume field, not fadeLevel.
     */
    public float getFadeLevel() {
        return volume;
    }

    /**
     * @return the fade-out duration
     */
    public float getMaxVolume() {
        return maxVolume;
    }

    public Music getPlayer() {
        return player;
    }

    public float getVolume() {
        return fadeLevel;
    }

}
