// Stand-in for the libGDX engine: another name of Button (z3.Button holds the members).
package widgets;

public class Widget extends z3.Button {
    public static class Style extends z3.Button.ButtonStyle {
    }

    public Widget() {
    }

    public Widget(a4.Drawable up, a4.Drawable down, a4.Drawable checked) {
        super(up, down, checked);
    }
}
