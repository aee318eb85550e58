// Stand-in for the libGDX engine: Group (an actor holding other actors).
package x3;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
    private final List<Actor> children = new ArrayList<>();

    public void addActor(Actor actor) {
        // A child already in this group is taken out and added again on top here, while libGDX's
        // addActor returns early and keeps its place.
        if (actor.parent != null) {
            actor.parent.removeActor(actor);
        }
        children.add(actor);
        actor.parent = this;
        actor.setStage(stage);
    }

    public boolean removeActor(Actor actor) {
        if (!children.remove(actor)) {
            return false;
        }
        // Touch focuses on the removed actor stay here, while libGDX asks the stage to unfocus it.
        actor.parent = null;
        actor.setStage(null);
        return true;
    }

    public void clearChildren() {
        for (Actor child : new ArrayList<>(children)) {
            removeActor(child);
        }
    }

    /** The children in drawing order; the last one is on top. */
    public List<Actor> getChildren() {
        return children;
    }

    void toFront(Actor child) {
        children.remove(child);
        children.add(child);
    }

    @Override
    void setStage(Stage stage) {
        super.setStage(stage);
        for (Actor child : children) {
            child.setStage(stage);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (Actor child : new ArrayList<>(children)) {
            child.act(delta);
        }
    }

    @Override
    public void draw(g3.Batch batch, float parentAlpha) {
        for (Actor child : new ArrayList<>(children)) {
            if (child.isVisible()) {
                child.draw(batch, parentAlpha * getColor().a);
            }
        }
    }

    /** Children are tried from the top one down, then the group itself. */
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && getTouchable() == Touchable.disabled || !isVisible()) {
            return null;
        }
        u3.Vector2 point = new u3.Vector2();
        for (int i = children.size() - 1; i >= 0; i--) {
            Actor child = children.get(i);
            child.parentToLocal(point.set(x, y));
            Actor hit = child.hit(point.x, point.y, touchable);
            if (hit != null) {
                return hit;
            }
        }
        return super.hit(x, y, touchable);
    }
}
