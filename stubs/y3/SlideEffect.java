// Stand-in for the libGDX engine: DelayAction.
package y3;

/** Finishes once the duration has passed. */
public class SlideEffect extends TemporalAction {
    @Override
    public void update(float percent) {
    }
}
