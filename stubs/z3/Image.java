// Stand-in for the libGDX engine: another name of Image (z3.d_2 holds the members).
package z3;

public class Image extends d_2 {
    public Image(a4.Drawable drawable) {
        super(drawable);
    }
}
