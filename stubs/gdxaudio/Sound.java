// Stand-in for the libGDX engine: the Sound interface (b3.Sound implements it).
package gdxaudio;

public interface Sound {
    /** A new playing instance that repeats; returns its id. */
    long loop();

    /** A new playing instance; returns its id. */
    long play();

    void setPitch(long soundId, float pitch);

    void setVolume(long soundId, float volume);

    void stop(long soundId);
}
