// Stand-in for the libGDX engine: Graphics (screen size, frame time and density; draws nothing).
package x2;

import android.os.SystemClock;

public class Graphics {
    private final float density;
    private int width, height;
    private float deltaTime;
    private long lastFrame = -1;

    public Graphics(int width, int height, float density) {
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Seconds between the last two frames, on the Android clock. */
    public float getDeltaTime() {
        return deltaTime;
    }

    public float getDensity() {
        return density;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The backend calls this at the start of each frame; after resetClock the next delta is 0. */
    public void frameStarted() {
        long now = SystemClock.uptimeMillis();
        deltaTime = lastFrame < 0 ? 0 : (now - lastFrame) / 1000f;
        lastFrame = now;
    }

    public void resetClock() {
        lastFrame = -1;
    }
}
