// Stand-in for the libGDX engine: Files (internal files are the Android assets).
package x2;

import android.content.res.AssetManager;

import e3.FileHandle;

public class Files {
    private final AssetManager assets;

    public Files(AssetManager assets) {
        this.assets = assets;
    }

    public FileHandle internal(String path) {
        return new FileHandle(assets, path);
    }
}
