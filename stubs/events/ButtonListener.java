// Stand-in for the libGDX engine: another name of ChangeListener (a4.ChangeListener holds the members; this hands its callback on).
package events;

/** Subclasses override onEvent or clicked; both are told of each change. */
public class ButtonListener extends a4.ChangeListener {
    public static class ButtonEvent extends a4.ChangeListener.ChangeEvent {
    }

    public void onEvent(ButtonEvent event, scene.ActionEvent actor) {
    }

    public void clicked(ButtonEvent event, scene.ActionEvent actor) {
    }

    @Override
    public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor actor) {
        ButtonEvent buttonEvent = new ButtonEvent();
        onEvent(buttonEvent, actor);
        clicked(buttonEvent, actor);
    }
}
