// Stand-in for the libGDX engine: another name of Image (z3.Image holds the members).
package widgets;

public class DropDown extends z3.Image {
    public DropDown(a4.Drawable drawable) {
        super(drawable);
    }
}
