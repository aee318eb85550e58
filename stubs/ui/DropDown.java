// Stand-in for the libGDX engine: another name of Image (z3.Image holds the members).
package ui;

public class DropDown extends z3.Image {
    public DropDown() {
    }

    public DropDown(a4.Drawable drawable) {
        super(drawable);
    }
}
