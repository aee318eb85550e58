// Stand-in for the libGDX engine: Image (widgets.DropDown and ui.DropDown are empty subclasses).
package z3;

import a4.Drawable;

/** Shows a drawable; its preferred size is the drawable's minimum size. */
public class Image extends x3.Actor {
    private Drawable drawable;

    public Image() {
    }

    public Image(Drawable drawable) {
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
