// Stand-in for the libGDX engine: InternalFileHandleResolver.
package a3;

import e3.FileHandle;

import x2.Gdx;

public class InternalFileHandleResolver {
    public FileHandle resolve(String path) {
        return Gdx.files.internal(path);
    }
}
