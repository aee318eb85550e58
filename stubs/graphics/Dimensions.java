// Stand-in for the libGDX engine: another name of GlyphLayout (g3.GlyphLayout holds the members; a label's layout is one of these).
package graphics;

public class Dimensions extends g3.Dimensions {
}
