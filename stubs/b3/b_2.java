// Stand-in for the libGDX engine: Sound (no audio is played; only the playing instances are kept).
package b3;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import e3.FileHandle;

/** Created by y2.AssetManager, which checks that the file exists. */
public class b_2 implements AudioAsset, sound.AudioAsset {
    private final Map<Long, Float> volumes = new HashMap<>();
    private final Set<Long> looping = new HashSet<>();
    private long lastId;

    public b_2(FileHandle file) {
    }

    @Override
    public synchronized long T() {
        long id = d();
        looping.add(id);
        return id;
    }

    @Override
    public synchronized long d() {
        volumes.put(++lastId, 1f);
        return lastId;
    }

    /** Pitch has no effect without audio. */
    @Override
    public void M(long soundId, float pitch) {
    }

    @Override
    public synchronized void n(long soundId, float volume) {
        volumes.replace(soundId, volume);
    }

    @Override
    public synchronized void r(long soundId) {
        volumes.remove(soundId);
        looping.remove(soundId);
    }
}
