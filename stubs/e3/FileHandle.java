// Stand-in for the libGDX engine: FileHandle (internal files, read from the Android assets).
package e3;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import b4.GdxRuntimeException;
import b4.StreamUtils;

public class FileHandle {
    private final AssetManager assets;
    private final String path;

    /**
     * Every handle reads the Android assets; libGDX also has classpath, local, external and
     * absolute handles.
     */
    public FileHandle(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    public String path() {
        return path;
    }

    public boolean exists() {
        try {
            assets.open(path).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public InputStream read() {
        try {
            return assets.open(path);
        } catch (IOException e) {
            throw new GdxRuntimeException("Error reading file: " + path, e);
        }
    }

    public byte[] readBytes() {
        InputStream in = read();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            StreamUtils.copyStream(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new GdxRuntimeException("Error reading file: " + path, e);
        } finally {
            StreamUtils.closeQuietly(in);
        }
    }
}
