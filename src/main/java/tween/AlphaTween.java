package tween;

import app.level.BaseActor;

import y3.TemporalAction;

/**
 * Interpolates the target's extent from its value at the start to the end value.
 */
public class AlphaTween extends TemporalAction {

    public float startValue;
    public float endValue;
    public BaseActor target;

    public AlphaTween(BaseActor target) {
        this.target = target;
    }

    /**
     * begin() overwrites startValue with the target's current extent.
     */
    @Override
    public void begin() {
        startValue = target.getExtent();
    }

    @Override
    public void update(float percent) {
        // Percent 0 skips the call; e.g. start 1, end 0, percent 0.75 passes 0.25 to spin.
        if (percent > 0.00f) {
            target.spin(startValue + (endValue - startValue) * percent);
        }
    }

    public void setEndValue(float value) {
        this.endValue = value;
    }
}
