// Stand-in for the libGDX engine: another name of TextButton (z3.p_2 holds the members).
package z3;

public class TextButton extends p_2 {
    public TextButton(String text, p_2.a_2 style) {
        super(text, style);
    }
}
