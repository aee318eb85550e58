// Stand-in for the libGDX engine: ChangeListener (a4.ChangeListener, events.ButtonListener and input.ButtonListener adapt to it).
package a4;

import scene.SceneEvent;

/** Told of change events fired at its actor or at any of the actor's children (a tapped button). */
public abstract class c_2 implements scene.SceneListener {
    /** ChangeEvent */
    public static class a_2 extends SceneEvent {
    }

    @Override
    public boolean handle(SceneEvent event) {
        if (event instanceof a_2) {
            changed((a_2) event, event.target);
        }
        return false;
    }

    /** The actor is the one that changed. */
    public abstract void changed(a_2 event, x3.Actor actor);
}
