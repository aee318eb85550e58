/*
 * Confirms leaving the game. The exit button asks the application to quit. The keep-playing
 * button, a back press and a dimmer tap all just close the dialog through onBack.
 */
package app.dialog;

import com.badlogic.gdx.Gdx;

import z3.TextButton;

import app.core.Game;
import app.core.ScreenScale;

public class ExitDialog extends BaseDialog {

    public ExitDialog(final Game game, x3.Stage stage) {
        super(game, stage);

        TextButton exit = new TextButton(game.getLocalization().getString("exit"), buttonStyle);

        TextButton keep = new TextButton(game.getLocalization().getString("keepPlaying"), buttonStyle);
        keep.addListener(new a4.ChangeListener() {

            @Override
            public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor actor) {
                game.playClick("keepPlaying");
                ExitDialog.this.onBack();
            }
        });

        exit.addListener(new a4.ChangeListener() {

            @Override
            public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor actor) {
                game.playClick("exit");
                // The dialog is not hidden first; quitting is left to the application.
                Gdx.app.exit();
            }
        });

        // Exit goes in the first row with top padding. Keep playing goes in the second row, takes
        // the spare height with expandY and carries the bottom padding.
        content.add(exit).expandX().fillX().padLeft(ScreenScale.targetFps).padRight(ScreenScale.targetFps).padTop(ScreenScale.targetFps).spaceTop(ScreenScale.targetFps);
        content.row();
        content.add(keep).expandX().fillX().padLeft(ScreenScale.targetFps).padRight(ScreenScale.targetFps).expandY().padBottom(ScreenScale.targetFps).spaceTop(ScreenScale.targetFps);
    }
}
