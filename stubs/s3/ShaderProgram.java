// Stand-in for the libGDX engine: ShaderProgram (nothing is drawn, so uniforms do nothing).
package s3;

import e3.FileHandle;

public class ShaderProgram {
    /** Reading the two sources fails when either file is missing. */
    public ShaderProgram(FileHandle vertexShader, FileHandle fragmentShader) {
        // Only reads the two sources; libGDX also compiles them.
        vertexShader.readBytes();
        fragmentShader.readBytes();
    }

    public void setUniformf(String name, float value) {
    }
}
