// Stand-in for the libGDX engine: OrthographicCamera (gl.Camera2D is an empty subclass).
package f3;

import u3.Matrix4;
import u3.Vector3;

public class MatrixStack {
    public final Vector3 position = new Vector3();
    public final Matrix4 combined = new Matrix4();
    public float viewportWidth, viewportHeight;
    public float zoom = 1;
    private static final float near = 0, far = 100;

    public MatrixStack(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        position.set(zoom * viewportWidth / 2, zoom * viewportHeight / 2, 0);
        update();
    }

    public void translate(float x, float y, float z) {
        position.set(position.x + x, position.y + y, position.z + z);
    }

    /** update: combined = orthographic projection times the view looking at position. */
    public void update() {
        // Sets only combined, viewing along -z with y up; libGDX also updates projection, view,
        // inverse and frustum.
        float[] m = combined.val;
        java.util.Arrays.fill(m, 0);
        m[0] = 2 / (zoom * viewportWidth);
        m[5] = 2 / (zoom * viewportHeight);
        m[10] = -2 / (far - near);
        m[12] = -position.x * m[0];
        m[13] = -position.y * m[5];
        m[14] = -(far + near) / (far - near) - position.z * m[10];
        m[15] = 1;
    }

    public void apply() {
        update();
    }
}
