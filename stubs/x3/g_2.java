// Stand-in for the libGDX engine: InputListener.
package x3;

import scene.SceneEvent;

import u3.l_2;

/** Touch callbacks get the point in the coordinates of the actor the listener was added to. */
public class g_2 implements scene.SceneListener {
    @Override
    public boolean handle(SceneEvent e) {
        if (!(e instanceof f_2)) {
            return false;
        }
        f_2 event = (f_2) e;
        l_2 local = event.listenerActor.stageToLocalCoordinates(new l_2(event.stageX, event.stageY));
        if (event.type == f_2.Type.touchDown) {
            return touchDown(event, local.x, local.y, event.pointer, event.button);
        }
        touchUp(event, local.x, local.y, event.pointer, event.button);
        return true;
    }

    /** Returning true also sends this listener the touch's touchUp. */
    public boolean touchDown(f_2 event, float x, float y, int pointer, int button) {
        return false;
    }

    public void touchUp(f_2 event, float x, float y, int pointer, int button) {
    }

    /** The stage sends no key events to actors (nothing takes the keyboard focus). */
    public boolean keyDown(f_2 event, int keycode) {
        return false;
    }

    public boolean keyUp(f_2 event, int keycode) {
        return false;
    }

    public boolean keyTyped(f_2 event, char character) {
        return false;
    }

    /** There is no mouse. */
    public boolean mouseMoved(f_2 event, float x, float y) {
        return false;
    }
}
