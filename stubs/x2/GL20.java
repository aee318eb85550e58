// Stand-in for the libGDX engine: GL20 (nothing is drawn, so these calls do nothing).
package x2;

public class GL20 {
    public void glClearColor(float r, float g, float b, float a) {
    }

    public void glClear(int mask) {
    }

    public void clearColor(float r, float g, float b, float a) {
    }

    public void clear(int mask) {
    }

    public void viewport(int x, int y, int width, int height) {
    }
}
