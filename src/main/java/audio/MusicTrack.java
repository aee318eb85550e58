package audio;

import gdxaudio.Music;

/**
 * Describes a single music track, and provides methods to launch and stop it
 */
public class MusicTrack {
    /** Current volume of the track */

    public float volume = 1.0f;

    /** Audio */
    public Music player = null;

    /** Duration of the fade in */
    public float fadeInDuration = 0.5f;

    /** Duration of the fade out */
    public float fadeOutDuration = 1;

    public MusicTrack() {

    }

    public void play() {
        if (player != null) {
            try {
                player.play();
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Stores the value in volume, which getVolume returns. Player errors are ignored.
     */
    public void setVolume(float volume) {
        this.volume = volume;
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
     * Returns the fadeInDuration field, not volume.
     */
    public float getFadeInDuration() {
        return fadeInDuration;
    }

    /**
     * @return the fade-out duration
     */
    public float getFadeOutDuration() {
        return fadeOutDuration;
    }

    public Music getPlayer() {
        return player;
    }

    public float getVolume() {
        return volume;
    }

}
