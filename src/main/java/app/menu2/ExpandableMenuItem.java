/*
 * Slides a button between two stored positions with one reusable move animation. expand() waits
 * expandDelay, makes the item visible, then moves it to collapsedPos. collapse() waits
 * collapseDelay, moves the item to expandedPos, then hides it. The expanded flag makes a repeated
 * call in the same direction do nothing.
 */
package app.menu2;

import u3.Vector2;

public class ExpandableMenuItem extends z3.Button {
    public boolean expanded;
    public float expandDelay = 0;
    public float collapseDelay = 0;
    public float expandDuration = 0.3f;
    public float collapseDuration = 0.3f;
    public Runnable expandedCallback = new Runnable() {
        public void run() {
            setVisible(true);
        }
    };
    public Runnable collapsedCallback = new Runnable() {
        public void run() {
            setVisible(false);
        }
    };
    public y3.MoveToAction animation = new y3.MoveToAction();
    public Vector2 collapsedPos = new Vector2();
    public Vector2 expandedPos = new Vector2();

    public ExpandableMenuItem() {
        super();
    }

    public void expand() {
        if (!expanded) {
            // The shared action is detached before it is reconfigured and added again inside a new
            // sequence, so a reversal mid-slide does not attach it twice.
            removeAction(animation);
            animation.setPosition(collapsedPos.x, collapsedPos.y);
            animation.setDuration(expandDuration);
            animation.setInterpolation(u3.Interpolation.circleOut);
            animation.restart();
            addAction(y3.Actions.sequence(y3.Actions.delay(expandDelay), y3.Actions.run(expandedCallback), animation));
        }
        expanded = true;
    }

    public void collapse() {
        if (expanded) {
            removeAction(animation);
            animation.setPosition(expandedPos.x, expandedPos.y);
            animation.setDuration(collapseDuration);
            animation.setInterpolation(u3.Interpolation.circleIn);
            animation.restart();
            addAction(y3.Actions.sequence(y3.Actions.delay(collapseDelay), animation, y3.Actions.run(collapsedCallback)));
        }
        expanded = false;
    }
}
