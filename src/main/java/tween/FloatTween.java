package tween;

import app.level.BaseActor;

import y3.TemporalAction;

/**
 * Interpolates the target's angle from its value at the start to the end value.
 */
public class FloatTween extends TemporalAction {

    public float startValue;
    public float endValue;
    public BaseActor target;

    public FloatTween(BaseActor target) {
        this.target = target;
    }

    /**
     * begin() overwrites startValue with the target's current angle.
     */
    @Override
    public void begin() {
        startValue = target.getAngle();
    }

    @Override
    public void update(float percent) {
        // At percent 0 nothing is sent; e.g. start 10, end 30, percent 0.5 passes 20 to onHit.
        if (percent > 0.00f) {
            target.onHit(startValue + (endValue - startValue) * percent);
        }
    }

    public void setEndValue(float value) {
        this.endValue = value;
    }
}
