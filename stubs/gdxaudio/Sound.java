// Stand-in for the libGDX engine: the Sound interface (b3.b_2 implements it).
package gdxaudio;

public interface Sound {
    /** loop: a new playing instance that repeats; returns its id. */
    long T();

    /** play: a new playing instance; returns its id. */
    long d();

    void setPitch(long soundId, float pitch);

    void setVolume(long soundId, float volume);

    void stop(long soundId);
}
