// Stand-in for the libGDX engine: another name of ChangeListener (a4.c_2 holds the members; this hands its callback on).
package a4;

public abstract class ChangeListener extends c_2 {
    public static class ChangeEvent extends c_2.a_2 {
    }

    public abstract void changed(ChangeEvent event, x3.Actor actor);

    @Override
    public void changed(c_2.a_2 event, x3.Actor actor) {
        changed(new ChangeEvent(), (x3.Actor) actor);
    }
}
