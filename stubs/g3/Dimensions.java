// Stand-in for the libGDX engine: another name of GlyphLayout (g3.d_2 holds the members).
package g3;

public class Dimensions extends d_2 {
}
