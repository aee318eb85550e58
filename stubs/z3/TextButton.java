// Stand-in for the libGDX engine: TextButton.
package z3;

/** A button holding a centred label that fills it. */
public class TextButton extends z3.Button {
    /**
     * Holds only fontColor; libGDX also switches to state colours such as downFontColor while
     * drawing.
     */
    public static class TextButtonStyle extends z3.Button.ButtonStyle {
        public f3.Color fontColor;
        final g3.BitmapFont font;

        public TextButtonStyle(a4.Drawable up, a4.Drawable down, a4.Drawable checked, g3.BitmapFont font) {
            super(up, down, checked);
            this.font = font;
        }
    }

    private final Label label;

    public TextButton(String text, TextButtonStyle style) {
        super(style);
        label = new Label(text, new Label.LabelStyle(style.font, style.fontColor));
        label.setAlignment(Cell.CENTER);
        add(label).expand().fill();
        setSize(getPrefWidth(), getPrefHeight());
    }

    public Label getLabel() {
        return label;
    }

    public CharSequence getText() {
        return label.getText();
    }

    public void setText(String text) {
        label.setText(text);
    }
}
