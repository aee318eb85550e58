// Stand-in for the libGDX engine: ScrollPane (widgets.ScrollPanel is an empty subclass).
package z3;

/**
 * Shows its widget from the top, at least as large as the pane; only the part inside the pane
 * takes touches. Touches are taps here, never drags, so the pane does not scroll.
 */
public class ScrollPane extends x3.Group {
    private final x3.Actor widget;
    private boolean scrollXDisabled;

    public ScrollPane(x3.Actor widget) {
        this.widget = widget;
        addActor(widget);
    }

    /** A widget that cannot scroll across is as wide as the pane. */
    public void setScrollingDisabled(boolean x, boolean y) {
        // The y argument is ignored, so the widget stays at least its preferred height; libGDX
        // makes it as high as the pane when y scrolling is disabled.
        scrollXDisabled = x;
    }

    public boolean isDragging() {
        return false;
    }

    public float getScrollY() {
        return 0;
    }

    @Override
    public float getPrefWidth() {
        return widget.getPrefWidth();
    }

    @Override
    public float getPrefHeight() {
        return widget.getPrefHeight();
    }

    @Override
    public void validate() {
        float width = scrollXDisabled ? getWidth() : Math.max(getWidth(), widget.getPrefWidth());
        float height = Math.max(getHeight(), widget.getPrefHeight());
        widget.setBounds(0, getHeight() - height, width, height);
        widget.validate();
    }

    @Override
    public void draw(g3.Batch batch, float parentAlpha) {
        validate();
        super.draw(batch, parentAlpha);
    }

    @Override
    public x3.Actor hit(float x, float y, boolean touchable) {
        return x < 0 || x >= getWidth() || y < 0 || y >= getHeight() ? null : super.hit(x, y, touchable);
    }
}
