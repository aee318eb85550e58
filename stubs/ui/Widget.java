// Stand-in for the libGDX engine: another name of Button (z3.a_2 holds the members).
package ui;

public class Widget extends z3.a_2 {
    public static class ButtonStyle extends z3.a_2.b_2 {
    }
}
