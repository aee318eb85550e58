// Stand-in for the libGDX engine: TextButton (z3.TextButton is an empty subclass).
package z3;

/** A button holding a centred label that fills it. */
public class p_2 extends z3.a_2 {
    /** TextButtonStyle */
    public static class a_2 extends z3.a_2.b_2 {
        public f3.Color fontColor;
        final g3.BitmapFont font;

        public a_2(a4.Drawable up, a4.Drawable down, a4.Drawable checked, g3.BitmapFont font) {
            super(up, down, checked);
            this.font = font;
        }
    }

    private final g_2 label;

    public p_2(String text, a_2 style) {
        super(style);
        label = new g_2(text, new g_2.a_2(style.font, style.fontColor));
        label.setAlignment(Cell.CENTER);
        add(label).expand().fill();
        setSize(getPrefWidth(), getPrefHeight());
    }

    public g_2 getLabel() {
        return label;
    }

    public CharSequence getText() {
        return label.getText();
    }

    public void setText(String text) {
        label.setText(text);
    }
}
