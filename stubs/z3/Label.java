// Stand-in for the libGDX engine: another name of Label (z3.g_2 holds the members).
package z3;

public class Label extends g_2 {
    public Label(CharSequence text, g_2.a_2 style) {
        super(text, style);
    }
}
