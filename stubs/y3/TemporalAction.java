// Stand-in for the libGDX engine: TemporalAction (runs over a duration, advanced by frame time).
package y3;

import u3.Interpolation;

public abstract class TemporalAction extends x3.Action {
    private float duration, time;
    private Interpolation interpolation;
    private boolean began, complete;

    /**
     * begin() runs before the first update; then update gets the progress, 0 to 1, shaped by the
     * interpolation. The last update gets 1.
     */
    @Override
    public boolean act(float delta) {
        if (complete) {
            return true;
        }
        if (!began) {
            begin();
            began = true;
        }
        time += delta;
        complete = time >= duration;
        float percent = complete ? 1 : time / duration;
        update(interpolation == null ? percent : interpolation.apply(percent));
        // libGDX calls end() once the action completes and supports running in reverse; this stub
        // does neither.
        return complete;
    }

    public void begin() {
    }

    public abstract void update(float percent);

    @Override
    public void restart() {
        time = 0;
        began = false;
        complete = false;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setInterpolation(Interpolation interpolation) {
        this.interpolation = interpolation;
    }
}
