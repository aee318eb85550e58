// Stand-in for the libGDX engine: InputProcessor.
package x2;

/**
 * Touch coordinates are screen pixels with y pointing down. The backend calls touchDown, touchUp,
 * touchCancelled, touchDragged, keyDown and keyUp.
 */
public interface InputProcessor {
    /**
     * Every method has a default of false here, while libGDX's InputProcessor methods are abstract
     * and InputAdapter supplies such defaults.
     */
    default boolean keyDown(int keycode) {
        return false;
    }

    default boolean keyUp(int keycode) {
        return false;
    }

    default boolean keyTyped(char character) {
        return false;
    }

    default boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    default boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    default boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    default boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    default boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    default boolean scrolled(float amountX, float amountY) {
        return false;
    }

}
