// Stand-in for the libGDX engine: GlyphLayout (g3.Dimensions and graphics.Dimensions are empty subclasses).
package g3;

/** The size of a text in a font. */
public class GlyphLayout {
    public float width, height;

    /** Measures the text, one line per '\n'. */
    public void setText(BitmapFont font, CharSequence text) {
        // The font is ignored, so "ab\ncde" measures 48 by 64 rather than by real glyph widths.
        int lines = 1, longest = 0, run = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                lines++;
                run = 0;
            } else {
                longest = Math.max(longest, ++run);
            }
        }
        width = longest * BitmapFont.ADVANCE;
        height = lines * BitmapFont.LINE_HEIGHT;
    }

    public void measure(BitmapFont font, CharSequence text) {
        setText(font, text);
    }
}
