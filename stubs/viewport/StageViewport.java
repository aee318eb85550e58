// Stand-in for the libGDX engine: FitViewport (the world keeps its aspect and is centred on the screen).
package viewport;

import f3.MatrixStack;

import u3.Vector2;

public class StageViewport {
    private final float worldWidth, worldHeight;
    private final MatrixStack camera;
    private int screenX, screenY, screenWidth, screenHeight, fullHeight;

    public StageViewport(float worldWidth, float worldHeight) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
        camera = new MatrixStack(worldWidth, worldHeight);
    }

    /** Fits the world into a screen of the given pixel size. */
    public void update(int width, int height, boolean centerCamera) {
        float scale = Math.min(width / worldWidth, height / worldHeight);
        screenWidth = Math.round(worldWidth * scale);
        screenHeight = Math.round(worldHeight * scale);
        screenX = (width - screenWidth) / 2;
        screenY = (height - screenHeight) / 2;
        fullHeight = height;
        if (centerCamera) {
            camera.position.set(worldWidth / 2, worldHeight / 2, 0);
        }
        camera.update();
    }

    /** Updates the camera (nothing is drawn, so there is no GL viewport to set). */
    public void apply() {
        camera.update();
    }

    public int getScreenX() {
        return screenX;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    /** Counted from the bottom of the screen. */
    public int getScreenY() {
        return screenY;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public float getWorldWidth() {
        return worldWidth;
    }

    public float getWorldHeight() {
        return worldHeight;
    }

    public MatrixStack getCamera() {
        return camera;
    }

    /** Screen pixels (y down) to world coordinates (y up). */
    public Vector2 unproject(Vector2 screen) {
        float left = camera.position.x - worldWidth / 2, bottom = camera.position.y - worldHeight / 2;
        return screen.set(left + (screen.x - screenX) * worldWidth / screenWidth,
            bottom + (fullHeight - screen.y - screenY) * worldHeight / screenHeight);
    }

    /** World coordinates (y up) to screen pixels (y down). */
    public Vector2 project(Vector2 world) {
        float left = camera.position.x - worldWidth / 2, bottom = camera.position.y - worldHeight / 2;
        return world.set(screenX + (world.x - left) * screenWidth / worldWidth,
            fullHeight - screenY - (world.y - bottom) * screenHeight / worldHeight);
    }
}
