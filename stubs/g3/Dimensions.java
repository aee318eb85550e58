// Stand-in for the libGDX engine: another name of GlyphLayout (g3.GlyphLayout holds the members).
package g3;

public class Dimensions extends GlyphLayout {
}
