// Stand-in for the libGDX engine: another name of Image (z3.d_2 holds the members).
package widgets;

public class DropDown extends z3.d_2 {
    public DropDown(a4.Drawable drawable) {
        super(drawable);
    }
}
