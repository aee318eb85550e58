// Stand-in for the libGDX engine: BitmapFont (the file, a TTF copy, is not parsed; fixed metrics).
package g3;

import e3.FileHandle;

/** Every character is ADVANCE wide and every line LINE_HEIGHT high, at scale 1. */
public class BitmapFont {
    static final float ADVANCE = 16, LINE_HEIGHT = 32;

    public BitmapFont(FileHandle file) {
    }

    /** Only changes how glyphs would be placed when drawn. */
    public void setUseIntegerPositions(boolean integer) {
    }
}
