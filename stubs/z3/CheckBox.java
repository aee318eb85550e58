// Stand-in for the libGDX engine: CheckBox (a text button whose image shows its checked state).
package z3;

public class CheckBox extends p_2 {
    /** CheckBoxStyle */
    public static class a_2 extends p_2.a_2 {
        final a4.Drawable off, on;

        public a_2(a4.Drawable checkboxOff, a4.Drawable checkboxOn, g3.BitmapFont font, f3.Color fontColor) {
            super(null, null, null, font);
            off = checkboxOff;
            on = checkboxOn;
            fontColor = fontColor;
        }
    }

    private final d_2 image;
    private final Cell imageCell;

    public CheckBox(String text, a_2 style) {
        super(text, style);
        clearChildren();
        image = new d_2(style.off);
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
        a_2 style = (a_2) getStyle();
        image.setDrawable(isChecked() ? style.on : style.off);
        super.draw(batch, parentAlpha);
    }
}
