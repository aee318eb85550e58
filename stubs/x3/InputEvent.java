// Stand-in for the libGDX engine: InputEvent (touch events in stage coordinates).
package x3;

public class InputEvent extends scene.SceneEvent {
    /**
     * libGDX's InputEvent.Type also has drag, key, scroll, enter and exit types.
     */
    public enum Type {
        touchDown, touchUp
    }

    public final Type type;
    public final float stageX, stageY;
    public final int pointer, button;

    public InputEvent(Type type, float stageX, float stageY, int pointer, int button) {
        this.type = type;
        this.stageX = stageX;
        this.stageY = stageY;
        this.pointer = pointer;
        this.button = button;
    }
}
