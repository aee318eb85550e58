// Stand-in for the libGDX engine: another name of SequenceAction (y3.SequenceAction holds the members).
package y3;

public class SlideAnimation extends SequenceAction {
    public SlideAnimation(x3.Action first, x3.Action second) {
        super(first, second);
    }
}
