// Stand-in for the libGDX engine: Action.
package x3;

public abstract class Action {
    /** The actor the action runs on; null when it is not attached. */
    protected Actor actor;

    /** Advances the action by delta seconds; true when it has finished. */
    public abstract boolean act(float delta);

    public void restart() {
    }

    public void start() {
        restart();
    }

    public void setActor(Actor actor) {
        this.actor = actor;
    }
}
