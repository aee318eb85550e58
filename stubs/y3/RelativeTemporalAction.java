// Stand-in for the libGDX engine: RelativeTemporalAction (each update gets the progress made since the last one).
package y3;

public abstract class RelativeTemporalAction extends TemporalAction {
    private float lastPercent;

    @Override
    public void begin() {
        lastPercent = 0;
    }

    @Override
    public void update(float percent) {
        updateRelative(percent - lastPercent);
        lastPercent = percent;
    }

    public abstract void updateRelative(float percentDelta);
}
