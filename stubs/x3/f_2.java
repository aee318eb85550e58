// Stand-in for the libGDX engine: InputEvent (touch events in stage coordinates).
package x3;

public class f_2 extends scene.SceneEvent {
    public enum Type {
        touchDown, touchUp
    }

    public final Type type;
    public final float stageX, stageY;
    public final int pointer, button;

    public f_2(Type type, float stageX, float stageY, int pointer, int button) {
        this.type = type;
        this.stageX = stageX;
        this.stageY = stageY;
        this.pointer = pointer;
        this.button = button;
    }
}
