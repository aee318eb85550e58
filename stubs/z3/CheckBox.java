// Stand-in for the libGDX engine: CheckBox (a text button whose image shows its checked state).
package z3;

public class CheckBox extends TextButton {
    public static class CheckBoxStyle extends TextButton.TextButtonStyle {
        final a4.Drawable off, on;

        public CheckBoxStyle(a4.Drawable checkboxOff, a4.Drawable checkboxOn, g3.BitmapFont font, f3.Color fontColor) {
            super(null, null, null, font);
            off = checkboxOff;
            on = checkboxOn;
            fontColor = fontColor;
        }
    }

    private final Image image;
    private final Cell imageCell;

    public CheckBox(String text, CheckBoxStyle style) {
        super(text, style);
        clearChildren();
        image = new Image(style.off);
        imageCell = add(image);
        add(getLabel());
        getLabel().setAlignment(Cell.LEFT);
        setSize(getPrefWidth(), getPrefHeight());
    }

    public Cell getImageCell() {
        return imageCell;
    }

    @Override
    public void draw(g3.Batch batch, float parentAlpha) {
        CheckBoxStyle style = (CheckBoxStyle) getStyle();
        // Only the off and on images are used; libGDX also picks over and disabled images when the
        // style has them.
        image.setDrawable(isChecked() ? style.on : style.off);
        super.draw(batch, parentAlpha);
    }
}
