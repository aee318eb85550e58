// Stand-in for the libGDX engine: another name of ChangeListener (a4.c_2 holds the members; this hands its callback on).
package input;

public abstract class ButtonListener extends a4.c_2 {
    public static class ButtonEvent extends a4.c_2.a_2 {
    }

    public abstract void onClick(ButtonEvent event, scene.ActionEvent actor);

    @Override
    public void changed(a4.c_2.a_2 event, x3.Actor actor) {
        onClick(new ButtonEvent(), actor);
    }
}
