// Stand-in for the libGDX engine: InputListener.
package x3;

import scene.SceneEvent;

import u3.Vector2;

/** Touch callbacks get the point in the coordinates of the actor the listener was added to. */
public class InputListener implements scene.SceneListener {
    @Override
    public boolean handle(SceneEvent e) {
        if (!(e instanceof InputEvent)) {
            return false;
        }
        InputEvent event = (InputEvent) e;
        Vector2 local = event.listenerActor.stageToLocalCoordinates(new Vector2(event.stageX, event.stageY));
        if (event.type == InputEvent.Type.touchDown) {
            return touchDown(event, local.x, local.y, event.pointer, event.button);
        }
        touchUp(event, local.x, local.y, event.pointer, event.button);
        return true;
    }

    /** Returning true also sends this listener the touch's touchUp. */
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }

    /** The stage sends no key events to actors (nothing takes the keyboard focus). */
    public boolean keyDown(InputEvent event, int keycode) {
        return false;
    }

    public boolean keyUp(InputEvent event, int keycode) {
        return false;
    }

    public boolean keyTyped(InputEvent event, char character) {
        return false;
    }

    /** There is no mouse. */
    public boolean mouseMoved(InputEvent event, float x, float y) {
        return false;
    }
}
