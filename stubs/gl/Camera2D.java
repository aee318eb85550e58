// Stand-in for the libGDX engine: another name of OrthographicCamera (f3.MatrixStack holds the members).
package gl;

public class Camera2D extends f3.MatrixStack {
    public Camera2D(float viewportWidth, float viewportHeight) {
        super(viewportWidth, viewportHeight);
    }
}
