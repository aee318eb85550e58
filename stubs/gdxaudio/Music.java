// Stand-in for the libGDX engine: Music (no audio is played; whether it plays and its volume are kept).
package gdxaudio;

import e3.FileHandle;

/** Created by y2.AssetManager, which checks that the file exists. */
public class Music {
    private volatile boolean playing;
    private volatile float volume = 1;

    public Music(FileHandle file) {
    }

    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    /**
     * Never turns false at a track's end, unlike libGDX.
     */
    public boolean isPlaying() {
        return playing;
    }

    public void setLooping(boolean looping) {
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
