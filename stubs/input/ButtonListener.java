// Stand-in for the libGDX engine: another name of ChangeListener (a4.ChangeListener holds the members; this hands its callback on).
package input;

public abstract class ButtonListener extends a4.ChangeListener {
    public static class ButtonEvent extends a4.ChangeListener.ChangeEvent {
    }

    public abstract void onClick(ButtonEvent event, scene.ActionEvent actor);

    @Override
    public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor actor) {
        onClick(new ButtonEvent(), actor);
    }
}
