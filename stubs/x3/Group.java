// Stand-in for the libGDX engine: Group (an actor holding other actors).
package x3;

import java.util.ArrayList;
import java.util.List;

public class Group extends b_2 {
    private final List<b_2> children = new ArrayList<>();

    public void addActor(b_2 actor) {
        if (actor.parent != null) {
            actor.parent.removeActor(actor);
        }
        children.add(actor);
        actor.parent = this;
        actor.setStage(stage);
    }

    public boolean removeActor(b_2 actor) {
        if (!children.remove(actor)) {
            return false;
        }
        actor.parent = null;
        actor.setStage(null);
        return true;
    }

    public void clearChildren() {
        for (b_2 child : new ArrayList<>(children)) {
            removeActor(child);
        }
    }

    /** The children in drawing order; the last one is on top. */
    public List<b_2> getChildren() {
        return children;
    }

    void toFront(b_2 child) {
        children.remove(child);
        children.add(child);
    }

    @Override
    void setStage(Stage stage) {
        super.setStage(stage);
        for (b_2 child : children) {
            child.setStage(stage);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (b_2 child : new ArrayList<>(children)) {
            child.act(delta);
        }
    }

    @Override
    public void draw(g3.Batch batch, float parentAlpha) {
        for (b_2 child : new ArrayList<>(children)) {
            if (child.isVisible()) {
                child.draw(batch, parentAlpha * getColor().a);
            }
        }
    }

    /** Children are tried from the top one down, then the group itself. */
    @Override
    public b_2 hit(float x, float y, boolean touchable) {
        if (touchable && getTouchable() == Touchable.disabled || !isVisible()) {
            return null;
        }
        u3.l_2 point = new u3.l_2();
        for (int i = children.size() - 1; i >= 0; i--) {
            b_2 child = children.get(i);
            child.parentToLocal(point.set(x, y));
            b_2 hit = child.hit(point.x, point.y, touchable);
            if (hit != null) {
                return hit;
            }
        }
        return super.hit(x, y, touchable);
    }
}
