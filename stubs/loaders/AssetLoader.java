// Stand-in for the libGDX engine: AssetLoader (creates one asset of its type from a path).
package loaders;

import a3.a_2;

import e3.FileHandle;

public abstract class AssetLoader {
    private final a_2 resolver;

    public AssetLoader(a_2 resolver) {
        this.resolver = resolver;
    }

    public FileHandle resolve(String path) {
        return resolver.resolve(path);
    }

    public abstract Object load(String path);
}
