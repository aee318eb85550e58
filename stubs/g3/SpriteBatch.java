// Stand-in for the libGDX engine: SpriteBatch (draws nothing).
package g3;

import s3.ShaderProgram;
import u3.Matrix4;

public class SpriteBatch implements render.Batch {

    /**
     * No begin/end order check, while libGDX throws IllegalStateException on a nested begin.
     */
    public void begin() {
    }

    public void end() {
    }

    public void setShader(ShaderProgram shader) {
    }

    public void setProjectionMatrix(Matrix4 projection) {
    }

    @Override
    public void flush() {
    }
}
