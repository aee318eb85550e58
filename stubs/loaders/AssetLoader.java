// Stand-in for the libGDX engine: AssetLoader (creates one asset of its type from a path).
package loaders;

import a3.InternalFileHandleResolver;

import e3.FileHandle;

public abstract class AssetLoader {
    private final InternalFileHandleResolver resolver;

    public AssetLoader(InternalFileHandleResolver resolver) {
        this.resolver = resolver;
    }

    public FileHandle resolve(String path) {
        return resolver.resolve(path);
    }

    public abstract Object load(String path);
}
