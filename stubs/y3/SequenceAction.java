// Stand-in for the libGDX engine: SequenceAction (y3.SlideAnimation is an empty subclass).
package y3;

import java.util.Arrays;
import java.util.List;

import x3.Action;
import x3.Actor;

/** Runs its actions one after another; it finishes with the last one. */
public class SequenceAction extends Action {
    private final List<Action> actions;
    private int index;

    public SequenceAction(Action first, Action second) {
        actions = Arrays.asList(first, second);
    }

    SequenceAction(Action... actions) {
        this.actions = Arrays.asList(actions);
    }

    @Override
    public boolean act(float delta) {
        if (index >= actions.size()) {
            return true;
        }
        if (actions.get(index).act(delta)) {
            // An action that removed this sequence from its actor (actor now null) ends it.
            if (actor == null) {
                return true;
            }
            index++;
        }
        return index >= actions.size();
    }

    @Override
    public void restart() {
        index = 0;
        for (Action action : actions) {
            action.restart();
        }
    }

    @Override
    public void setActor(Actor actor) {
        for (Action action : actions) {
            action.setActor(actor);
        }
        super.setActor(actor);
    }

    public void setListener(Actor actor) {
        setActor(actor);
    }
}
