// Stand-in for the libGDX engine: Texture (its size is read from the PNG header; nothing is uploaded).
package f3;

import b4.GdxRuntimeException;

import e3.FileHandle;

public class Texture {
    private final int width, height;

    public Texture(FileHandle file) {
        // Anything but PNG is rejected, while libGDX also reads JPEG and BMP.
        byte[] png = file.readBytes();
        // Signature (8 bytes), IHDR length and type (8 bytes), then width and height, big-endian.
        if (png.length < 24 || (png[0] & 0xff) != 0x89 || png[1] != 'P' || png[12] != 'I' || png[15] != 'R') {
            throw new GdxRuntimeException("Not a PNG file: " + file.path());
        }
        width = readInt(png, 16);
        height = readInt(png, 20);
    }

    private static int readInt(byte[] bytes, int at) {
        return ((bytes[at] & 0xff) << 24) | ((bytes[at + 1] & 0xff) << 16) | ((bytes[at + 2] & 0xff) << 8)
            | (bytes[at + 3] & 0xff);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
