// Stand-in for the libGDX engine: Action.
package x3;

public abstract class Action {
    /** The actor the action runs on; null when it is not attached. */
    protected b_2 actor;

    /** Advances the action by delta seconds; true when it has finished. */
    public abstract boolean act(float delta);

    public void restart() {
    }

    public void start() {
        restart();
    }

    public void setActor(b_2 actor) {
        this.actor = actor;
    }
}
