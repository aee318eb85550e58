// Stand-in for the libGDX engine: Image (z3.Image, widgets.DropDown and ui.DropDown are empty subclasses).
package z3;

import a4.Drawable;

/** Shows a drawable; its preferred size is the drawable's minimum size. */
public class d_2 extends x3.b_2 {
    private Drawable drawable;

    public d_2() {
    }

    public d_2(Drawable drawable) {
        setDrawable(drawable);
        setSize(getPrefWidth(), getPrefHeight());
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setImage(Drawable drawable) {
        setDrawable(drawable);
    }

    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public float getPrefWidth() {
        return drawable == null ? 0 : drawable.getMinWidth();
    }

    @Override
    public float getPrefHeight() {
        return drawable == null ? 0 : drawable.getMinHeight();
    }
}
