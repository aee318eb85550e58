// Stand-in for the libGDX engine: SpriteBatch (draws nothing).
package g3;

import s3.n_2;
import u3.Matrix4;

public class k_2 implements render.Batch {
    /** begin */
    public void P() {
    }

    public void begin() {
    }

    /** end */
    public void i() {
    }

    public void end() {
    }

    /** setShader */
    public void o(n_2 shader) {
    }

    /** setProjectionMatrix */
    public void setProjection(Matrix4 projection) {
    }

    @Override
    public void flush() {
    }
}
