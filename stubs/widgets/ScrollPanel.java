// Stand-in for the libGDX engine: another name of ScrollPane (z3.ScrollPane holds the members).
package widgets;

public class ScrollPanel extends z3.ScrollPane {
    public ScrollPanel(x3.Actor widget) {
        super(widget);
    }
}
