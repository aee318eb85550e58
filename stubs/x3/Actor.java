// Stand-in for the libGDX engine: Actor (x3.ActionEvent is an empty subclass; scene.ActionEvent is an interface it implements).
package x3;

import java.util.ArrayList;
import java.util.List;

import scene.SceneEvent;
import scene.SceneListener;

import u3.Vector2;

/**
 * A rectangle in its parent's coordinates (y up), with listeners and actions. Drawing does
 * nothing, but draw is still called every frame on visible actors so overrides run.
 */
public class Actor implements scene.ActionEvent {
    Group parent;
    Stage stage;
    private float x, y, width, height;
    private float originX, originY, scaleX = 1, scaleY = 1;
    private final f3.Color color = new f3.Color(1, 1, 1, 1);
    private boolean visible = true;
    private Touchable touchable = Touchable.enabled;
    private final List<SceneListener> listeners = new ArrayList<>();
    private final List<Action> actions = new ArrayList<>();

    /** Runs the actions; a finished one is removed. */
    public void act(float delta) {
        for (Action action : new ArrayList<>(actions)) {
            if (action.act(delta) && actions.remove(action)) {
                action.setActor(null);
            }
        }
    }

    public void draw(g3.Batch batch, float parentAlpha) {
    }

    /** Lays the actor out; only widgets and tables have something to do. */
    public void validate() {
    }

    public float getPrefWidth() {
        return width;
    }

    public float getPrefHeight() {
        return height;
    }

    public Group getParent() {
        return parent;
    }

    public Stage getStage() {
        return stage;
    }

    void setStage(Stage stage) {
        this.stage = stage;
    }

    public boolean isDescendantOf(Actor actor) {
        for (Actor a = this; a != null; a = a.parent) {
            if (a == actor) {
                return true;
            }
        }
        return false;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setBounds(float x, float y, float width, float height) {
        setPosition(x, y);
        setSize(width, height);
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    /** The point scaling is done around. */
    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** The actor's own colour; its alpha fades the actor and its children. */
    public f3.Color getColor() {
        return color;
    }

    public void setColor(float r, float g, float b, float a) {
        color.r = r;
        color.g = g;
        color.b = b;
        color.a = a;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setTouchable(Touchable touchable) {
        this.touchable = touchable;
    }

    public Touchable getTouchable() {
        return touchable;
    }

    public boolean addListener(SceneListener listener) {
        // A null listener is accepted here, while libGDX's addListener throws
        // IllegalArgumentException for null.
        if (listeners.contains(listener)) {
            return false;
        }
        return listeners.add(listener);
    }

    public void addAction(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    public void removeAction(Action action) {
        if (actions.remove(action)) {
            action.setActor(null);
        }
    }

    public void clearActions() {
        for (Action action : actions) {
            action.setActor(null);
        }
        actions.clear();
    }

    /** Takes the actor out of its parent. */
    public boolean remove() {
        return parent != null && parent.removeActor(this);
    }

    /** Drawn last and hit first among its siblings. */
    public void toFront() {
        if (parent != null) {
            parent.toFront(this);
        }
    }

    /** Nothing is drawn, so there is nothing to clip. */
    public boolean clipBegin(float x, float y, float width, float height) {
        // This is true even for an area with no size, while libGDX's clipBegin returns false for
        // such an area.
        return true;
    }

    public void clipEnd() {
    }

    /** This actor when the point (local coordinates) is inside it and it takes touches. */
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable != Touchable.enabled || !visible) {
            return null;
        }
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    public Vector2 localToStageCoordinates(Vector2 local) {
        for (Actor a = this; a != null; a = a.parent) {
            a.localToParent(local);
        }
        return local;
    }

    public Vector2 stageToLocalCoordinates(Vector2 stageCoords) {
        if (parent != null) {
            parent.stageToLocalCoordinates(stageCoords);
        }
        return parentToLocal(stageCoords);
    }

    Vector2 localToParent(Vector2 v) {
        return v.set((v.x - originX) * scaleX + originX + x, (v.y - originY) * scaleY + originY + y);
    }

    Vector2 parentToLocal(Vector2 v) {
        return v.set((v.x - x - originX) / scaleX + originX, (v.y - y - originY) / scaleY + originY);
    }

    /** Tells the listeners of this actor, then of each parent up to the root; true when handled. */
    public boolean fire(SceneEvent event) {
        if (event.stage == null) {
            event.stage = stage;
        }
        event.target = this;
        for (Actor a = this; a != null; a = a.parent) {
            for (SceneListener listener : new ArrayList<>(a.listeners)) {
                event.listenerActor = a;
                if (listener.handle(event)) {
                    event.handled = true;
                    if (event instanceof InputEvent && ((InputEvent) event).type == InputEvent.Type.touchDown && event.stage != null) {
                        event.stage.addTouchFocus(listener, a, (InputEvent) event);
                    }
                }
            }
        }
        return event.handled;
    }
}
