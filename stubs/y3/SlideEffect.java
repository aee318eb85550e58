// Stand-in for the libGDX engine: DelayAction.
package y3;

/** Finishes once the duration has passed. */
public class SlideEffect extends x3.a_2 {
    private float duration, time;

    @Override
    public boolean a(float delta) {
        time += delta;
        return time >= duration;
    }

    /** restart */
    @Override
    public void c() {
        time = 0;
    }

    /** setDuration */
    public void setAmount(float duration) {
        this.duration = duration;
    }
}
