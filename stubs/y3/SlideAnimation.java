// Stand-in for the libGDX engine: another name of SequenceAction (y3.l_2 holds the members).
package y3;

public class SlideAnimation extends l_2 {
    public SlideAnimation(x3.a_2 first, x3.a_2 second) {
        super(first, second);
    }
}
