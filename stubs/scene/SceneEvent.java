// Stand-in for the libGDX engine: Event (fired at an actor, it goes to the listeners of the actor and its parents).
package scene;

public class SceneEvent {
    public x3.Stage stage;
    /** The actor the event was fired at, and the one whose listener is being told. */
    public x3.Actor target, listenerActor;
    /** Set when a listener returned true. */
    public boolean handled;
}
