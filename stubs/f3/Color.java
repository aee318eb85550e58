// Stand-in for the libGDX engine: Color (f3.Color2 is an empty subclass).
package f3;

public class Color {
    public float r, g, b, a;

    /**
     * Values are not clamped to 0..1, unlike libGDX.
     */
    public Color(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    /** From an RGBA8888 int, e.g. 0xF9008FFF. */
    public Color(int rgba8888) {
        this(((rgba8888 >>> 24) & 0xff) / 255f, ((rgba8888 >>> 16) & 0xff) / 255f,
            ((rgba8888 >>> 8) & 0xff) / 255f, (rgba8888 & 0xff) / 255f);
    }

    public Color(Color color) {
        this(color.r, color.g, color.b, color.a);
    }

    /** "RRGGBB" or "RRGGBBAA", with or without a leading '#'. */
    public static Color valueOf(String hex) {
        String h = hex.startsWith("#") ? hex.substring(1) : hex;
        int rgb = Integer.parseInt(h.substring(0, 6), 16);
        int alpha = h.length() >= 8 ? Integer.parseInt(h.substring(6, 8), 16) : 255;
        return new Color((rgb << 8) | alpha);
    }

    public Color set(Color color) {
        r = color.r;
        g = color.g;
        b = color.b;
        a = color.a;
        return this;
    }
}
