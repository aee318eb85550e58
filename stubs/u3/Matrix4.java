// Stand-in for the libGDX engine: Matrix4 (column-major 4x4 values, as the camera computes them).
package u3;

public class Matrix4 {
    /**
     * All zero at first, unlike libGDX, whose new Matrix4 is the identity.
     */
    public final float[] val = new float[16];
}
