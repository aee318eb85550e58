// Stand-in for the libGDX engine: SequenceAction (y3.SlideAnimation is an empty subclass).
package y3;

import java.util.Arrays;
import java.util.List;

import x3.a_2;
import x3.b_2;

/** Runs its actions one after another; it finishes with the last one. */
public class l_2 extends a_2 {
    private final List<a_2> actions;
    private int index;

    public l_2(a_2 first, a_2 second) {
        actions = Arrays.asList(first, second);
    }

    l_2(a_2... actions) {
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
        for (a_2 action : actions) {
            action.restart();
        }
    }

    @Override
    public void setActor(b_2 actor) {
        for (a_2 action : actions) {
            action.setActor(actor);
        }
        super.setActor(actor);
    }

    public void setListener(b_2 actor) {
        setActor(actor);
    }
}
