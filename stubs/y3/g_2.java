// Stand-in for the libGDX engine: RelativeTemporalAction (each update gets the progress made since the last one).
package y3;

public abstract class g_2 extends m_2 {
    private float lastPercent;

    @Override
    public void g() {
        lastPercent = 0;
    }

    @Override
    public void k(float percent) {
        l(percent - lastPercent);
        lastPercent = percent;
    }

    /** updateRelative */
    public abstract void l(float percentDelta);
}
