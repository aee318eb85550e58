// Stand-in for the libGDX engine: Label (z3.Label is an empty subclass; widgets.TextLabel and ui.TextLabel callers use this class).
package z3;

/** Holds its text; its preferred size is the text measured in its font times the font scale. */
public class g_2 extends x3.b_2 {
    /** LabelStyle */
    public static class a_2 {
        public g3.BitmapFont font;
        public f3.Color fontColor;

        public a_2(g3.BitmapFont font, f3.Color fontColor) {
            this.font = font;
            this.fontColor = fontColor;
        }
    }

    private final a_2 style;
    private final b4.StringBuilder text = new b4.StringBuilder();
    private final graphics.Dimensions layout = new graphics.Dimensions();
    private float fontScale = 1;

    public g_2(CharSequence text, a_2 style) {
        this.style = style;
        setText(text);
        setSize(getPrefWidth(), getPrefHeight());
    }

    public void setText(CharSequence newText) {
        String copy = newText == null ? "" : newText.toString();
        text.setLength(0);
        text.appendString(copy);
    }

    /** The label's own buffer; after editing it in place, call invalidateHierarchy(). */
    public b4.StringBuilder getText() {
        return text;
    }

    /** Nothing to do, as tables lay out again on every draw. */
    public void invalidateHierarchy() {
    }

    /** Only changes where the text would be drawn. */
    public void setAlignment(int alignment) {
    }

    public void setFontScale(float fontScale) {
        this.fontScale = fontScale;
    }

    public a_2 getStyle() {
        return style;
    }

    public graphics.Dimensions getGlyphLayout() {
        return layout;
    }

    @Override
    public float getPrefWidth() {
        layout.setText(style.font, text);
        return layout.width * fontScale;
    }

    @Override
    public float getPrefHeight() {
        layout.setText(style.font, text);
        return layout.height * fontScale;
    }
}
