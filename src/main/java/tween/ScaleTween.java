package tween;

import app.level.BaseActor;

import y3.RelativeTemporalAction;

/**
 * Moves the target by the given offset, scaled by the progress of each step.
 */
public class ScaleTween extends RelativeTemporalAction {

    public float amountX;
    public float amountY;
    public BaseActor target;

    public ScaleTween(BaseActor target) {
        this.target = target;
    }

    public void setAmount(float x, float y) {
        amountX = x;
        amountY = y;
    }

    /**
     * Each call adds a fresh scaled offset, so repeated calls accumulate; e.g. amount (10, 4) at
     * percent 0.5 adds (5, 2).
     */
    @Override
    public void updateRelative(float percent) {
        if (percent > 0.00f) {
            target.addOffset(amountX * percent, amountY * percent);
        }
    }
}
