// Stand-in for the libGDX engine: SpriteBatch (draws nothing).
package g3;

import s3.n_2;
import u3.Matrix4;

public class k_2 implements render.Batch {

    public void begin() {
    }

    public void end() {
    }

    public void setShader(n_2 shader) {
    }

    public void setProjectionMatrix(Matrix4 projection) {
    }

    @Override
    public void flush() {
    }
}
