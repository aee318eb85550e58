// Stand-in for the libGDX engine: Image (z3.Image, widgets.DropDown and ui.DropDown are empty subclasses).
package z3;

import a4.f_2;

/** Shows a drawable; its preferred size is the drawable's minimum size. */
public class d_2 extends x3.b_2 {
    private f_2 drawable;

    public d_2() {
    }

    public d_2(f_2 drawable) {
        setDrawable(drawable);
        setSize(getPrefWidth(), getPrefHeight());
    }

    public void setDrawable(f_2 drawable) {
        this.drawable = drawable;
    }

    public void setImage(f_2 drawable) {
        setDrawable(drawable);
    }

    public f_2 getDrawable() {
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
