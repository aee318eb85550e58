// Stand-in for the libGDX engine: another name of Button (z3.Button holds the members).
package ui;

public class Widget extends z3.Button {
    public static class ButtonStyle extends z3.Button.ButtonStyle {
    }
}
