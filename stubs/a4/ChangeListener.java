// Stand-in for the libGDX engine: ChangeListener (events.ButtonListener and input.ButtonListener adapt to it).
package a4;

import scene.SceneEvent;

/** Told of change events fired at its actor or at any of the actor's children (a tapped button). */
public abstract class ChangeListener implements scene.SceneListener {
    public static class ChangeEvent extends SceneEvent {
    }

    @Override
    public boolean handle(SceneEvent event) {
        if (event instanceof ChangeEvent) {
            changed((ChangeEvent) event, event.target);
        }
        return false;
    }

    /** The actor is the one that changed. */
    public abstract void changed(ChangeEvent event, x3.Actor actor);
}
