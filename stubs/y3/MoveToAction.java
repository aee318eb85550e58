// Stand-in for the libGDX engine: MoveToAction.
package y3;

public class MoveToAction extends TemporalAction {
    private float startX, startY, endX, endY;

    /** Where the actor ends up. */
    public void setPosition(float x, float y) {
        endX = x;
        endY = y;
    }

    @Override
    public void begin() {
        startX = actor.getX();
        startY = actor.getY();
    }

    @Override
    public void update(float percent) {
        actor.setPosition(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
    }
}
