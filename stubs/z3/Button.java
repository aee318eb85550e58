// Stand-in for the libGDX engine: another name of Button (z3.a_2 holds the members).
package z3;

public class Button extends a_2 {
    public static class ButtonStyle extends a_2.b_2 {
        public ButtonStyle(a4.Drawable up, a4.Drawable down, a4.Drawable checked) {
            super(up, down, checked);
        }
    }
}
