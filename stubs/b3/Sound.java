// Stand-in for the libGDX engine: Sound (no audio is played; each play or loop gets a new id).
package b3;

import e3.FileHandle;

/** Created by y2.AssetManager, which checks that the file exists. */
public class Sound implements AudioAsset, sound.AudioAsset {
    private long lastId;

    public Sound(FileHandle file) {
    }

    @Override
    public synchronized long loop() {
        return play();
    }

    @Override
    public synchronized long play() {
        // No audio plays; ids count up from 1, and libGDX's failure value -1 never comes.
        return ++lastId;
    }

    /** Pitch, volume and stop have no effect without audio. */
    @Override
    public void setPitch(long soundId, float pitch) {
    }

    @Override
    public void setVolume(long soundId, float volume) {
    }

    @Override
    public void stop(long soundId) {
    }
}
