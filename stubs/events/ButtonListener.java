// Stand-in for the libGDX engine: another name of ChangeListener (a4.c_2 holds the members; this hands its callback on).
package events;

/** Subclasses override onEvent or clicked; both are told of each change. */
public class ButtonListener extends a4.c_2 {
    public static class ButtonEvent extends a4.c_2.a_2 {
    }

    public void onEvent(ButtonEvent event, scene.ActionEvent actor) {
    }

    public void clicked(ButtonEvent event, scene.ActionEvent actor) {
    }

    @Override
    public void changed(a4.c_2.a_2 event, x3.Actor actor) {
        ButtonEvent buttonEvent = new ButtonEvent();
        onEvent(buttonEvent, actor);
        clicked(buttonEvent, actor);
    }
}
