package tween;

import app.level.BaseActor;

import x2.Gdx;

import y3.TemporalAction;

/**
 * Sets the target's speed to the amount scaled by the screen density on every update.
 */
public class DpScaleTween extends TemporalAction {
    public float amount = 0;
    public BaseActor target;

    public DpScaleTween(BaseActor target) {
        this.target = target;
    }

    /**
     * Percent is ignored: every update sets the same speed, amount times
     * Gdx.graphics.getDensity(), with no interpolation.
     */
    @Override
    public void update(float percent) {
        target.setSpeed(amount * Gdx.graphics.getDensity());
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
