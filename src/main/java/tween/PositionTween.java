package tween;

import app.level.BaseActor;

import y3.TemporalAction;

/**
 * Interpolates the target's position from the start point to the end point.
 */
public class PositionTween extends TemporalAction {

    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public BaseActor target;

    public PositionTween(BaseActor target) {
        this.target = target;
    }

    /**
     * begin() replaces any start set through setStart with the target's current position.
     */
    @Override
    public void begin() {
        startX = target.getPosition().x;
        startY = target.getPosition().y;
    }

    public void setStart(float x, float y) {
        startX = x;
        startY = y;
    }

    public void setEnd(float x, float y) {
        endX = x;
        endY = y;
    }

    @Override
    public void update(float percent) {
        // Percent 0 leaves the position untouched; e.g. start (0, 0), end (100, 50), percent 0.25
        // sets (25, 12.5).
        if (percent > 0.00f) {
            target.setPosition(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
        }
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    public float getEndY() {
        return endY;
    }

    public void setEndY(float endY) {
        this.endY = endY;
    }
}
