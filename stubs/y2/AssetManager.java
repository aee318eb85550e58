// Stand-in for the libGDX engine: AssetManager.
package y2;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import b4.GdxRuntimeException;

import e3.FileHandle;

import loaders.AssetLoader;

import x2.Gdx;

/**
 * Loads queued assets on update (m0). An asset of type T is made by the loader set for T, else
 * through T's public (FileHandle) constructor, and a missing file fails the load. Each load of a
 * path needs one unload.
 */
public class AssetManager {
    private final List<Queued> queue = new ArrayList<>();
    private final Map<String, Object> assets = new HashMap<>();
    private final Map<String, Integer> refCounts = new HashMap<>();
    private final Map<Class<?>, AssetLoader> loaders = new HashMap<>();

    public void setLoader(Class<?> type, AssetLoader loader) {
        loaders.put(type, loader);
    }

    /** load */
    public void e0(String path, Class<?> type) {
        queue.add(new Queued(path, type));
    }

    /** Loads everything queued; true when all is loaded. */
    public boolean update() {
        // The whole queue is loaded in one call and the result is always true, while libGDX's
        // update loads in steps and returns false until the queue is done.
        while (!queue.isEmpty()) {
            Queued next = queue.remove(0);
            if (!assets.containsKey(next.path)) {
                assets.put(next.path, create(next.path, next.type));
            }
            refCounts.merge(next.path, 1, Integer::sum);
        }
        return true;
    }

    private Object create(String path, Class<?> type) {
        AssetLoader loader = loaders.get(type);
        if (loader != null) {
            return loader.load(path);
        }
        // Without a loader this falls back to the type's FileHandle constructor, while libGDX
        // throws for a type with no loader.
        FileHandle file = Gdx.files.internal(path);
        if (!file.exists()) {
            throw new GdxRuntimeException("File not found: " + path);
        }
        try {
            return type.getConstructor(FileHandle.class).newInstance(file);
        } catch (InvocationTargetException e) {
            throw new GdxRuntimeException("Couldn't load asset: " + path, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new GdxRuntimeException("No loader for type: " + type.getName(), e);
        }
    }

    public boolean isLoaded(String path) {
        return assets.containsKey(path);
    }

    public Object get(String path) {
        Object asset = assets.get(path);
        if (asset == null) {
            throw new GdxRuntimeException("Asset not loaded: " + path);
        }
        return asset;
    }

    public <T> T get(String path, Class<T> type) {
        return type.cast(get(path));
    }

    public <T> T getAs(String path, Class<T> type) {
        return get(path, type);
    }

    /** Queues the asset, loads the queue and returns the asset. */
    public <T> T load(String path, Class<T> type) {
        e0(path, type);
        update();
        return get(path, type);
    }

    /** Drops a queued load of the path, else one reference; the last one removes the asset. */
    public void unload(String path) {
        for (int i = queue.size() - 1; i >= 0; i--) {
            if (queue.get(i).path.equals(path)) {
                queue.remove(i);
                return;
            }
        }
        Integer count = refCounts.get(path);
        if (count == null) {
            throw new GdxRuntimeException("Asset not loaded: " + path);
        }
        if (count > 1) {
            refCounts.put(path, count - 1);
        } else {
            // The last unload drops the asset without disposing it, while libGDX disposes a
            // Disposable asset at this point.
            refCounts.remove(path);
            assets.remove(path);
        }
    }

    public void unload(String path, Class<?> type) {
        unload(path);
    }

    public void dispose() {
        queue.clear();
        assets.clear();
        refCounts.clear();
    }

    private static class Queued {
        final String path;
        final Class<?> type;

        Queued(String path, Class<?> type) {
            this.path = path;
            this.type = type;
        }
    }
}
