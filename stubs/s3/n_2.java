// Stand-in for the libGDX engine: ShaderProgram (nothing is drawn, so uniforms do nothing).
package s3;

import e3.FileHandle;

public class n_2 {
    /** Reading the two sources fails when either file is missing. */
    public n_2(FileHandle vertexShader, FileHandle fragmentShader) {
        vertexShader.n();
        fragmentShader.n();
    }

    /** setUniformf */
    public void j0(String name, float value) {
    }
}
