// Stand-in for the libGDX engine: another name of Button (z3.a_2 holds the members).
package widgets;

public class Widget extends z3.a_2 {
    public static class Style extends z3.a_2.b_2 {
    }

    public Widget() {
    }

    public Widget(a4.Drawable up, a4.Drawable down, a4.Drawable checked) {
        super(up, down, checked);
    }
}
