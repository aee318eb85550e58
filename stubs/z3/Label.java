// Stand-in for the libGDX engine: Label (widgets.TextLabel and ui.TextLabel callers use this class).
package z3;

/** Holds its text; its preferred size is the text measured in its font times the font scale. */
public class Label extends x3.Actor {
    public static class LabelStyle {
        public g3.BitmapFont font;
        public f3.Color fontColor;

        public LabelStyle(g3.BitmapFont font, f3.Color fontColor) {
            this.font = font;
            this.fontColor = fontColor;
        }
    }

    private final LabelStyle style;
    private final b4.StringBuilder text = new b4.StringBuilder();
    private final graphics.Dimensions layout = new graphics.Dimensions();
    private float fontScale = 1;

    public Label(CharSequence text, LabelStyle style) {
        // Unlike libGDX, which throws IllegalArgumentException when the style has no font, this
        // stub keeps a null font.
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

    public LabelStyle getStyle() {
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
