// Stand-in for the libGDX engine: EventListener.
package scene;

public interface SceneListener {
    /** Returns true when the event was handled. */
    boolean handle(SceneEvent event);
}
