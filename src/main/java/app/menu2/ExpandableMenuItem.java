package app.menu2;

import u3.l_2;

public class ExpandableMenuItem extends z3.a_2 {
    public boolean expanded;
    public float expandDelay = 0;
    public float collapseDelay = 0;
    public float expandDuration = 0.3f;
    public float collapseDuration = 0.3f;
    public Runnable expandedCallback = new Runnable() {
        public void run() {
            q0(true);
        }
    };
    public Runnable collapsedCallback = new Runnable() {
        public void run() {
            q0(false);
        }
    };
    public y3.e_2 animation = new y3.e_2();
    public l_2 collapsedPos = new l_2();
    public l_2 expandedPos = new l_2();

    public ExpandableMenuItem() {
        super();
    }

    public void expand() {
        // Repeated calls do not restart the animation, and the flag is set either way.
        if (!expanded) {
            Y(animation);
            animation.l(collapsedPos.a, collapsedPos.b);
            animation.i(expandDuration);
            animation.j(u3.e_2.I);
            animation.c();
            // expandedCallback runs before the move and collapsedCallback after it, so q0 is true
            // for the whole time the item moves or is expanded.
            l(y3.a_2.m(y3.a_2.e(expandDelay), y3.a_2.j(expandedCallback), animation));
        }
        expanded = true;
    }

    public void collapse() {
        if (expanded) {
            // The single animation instance is reused, so it is detached and reset before each new
            // run.
            Y(animation);
            animation.l(expandedPos.a, expandedPos.b);
            animation.i(collapseDuration);
            animation.j(u3.e_2.H);
            animation.c();
            l(y3.a_2.m(y3.a_2.e(collapseDelay), animation, y3.a_2.j(collapsedCallback)));
        }
        expanded = false;
    }
}
