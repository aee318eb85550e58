/*
 * A BaseDialog on the given stage that keeps a reference to the challenge screen and adds no
 * content or behaviour of its own.
 */
package picker;

import app.core.Game;
import app.dialog.BaseDialog;
import app.screen.ChallengeScreen;

/**
 * Picks a Facebook friend to challenge. Nobody is logged in to Facebook here, so nothing shows it;
 * the challenge screen offers it the back key like its other dialogs.
 */
public class FriendPicker extends BaseDialog {

    public ChallengeScreen screen;

    public FriendPicker(Game game, x3.Stage stage, ChallengeScreen screen) {
        super(game, stage);
        this.screen = screen;
    }
}
