package app.dialog;

import com.badlogic.gdx.Gdx;

import z3.p_2;

import app.core.Game;
import app.core.ScreenScale;

/**
 * Exit sits on the first row and "keep playing" on the row below.
 */
public class ExitDialog extends BaseDialog {

    public ExitDialog(final Game game, x3.h_2 stage) {
        super(game, stage);

        p_2 exit = new p_2(game.getLocalization().getString("exit"), buttonStyle);

        p_2 keep = new p_2(game.getLocalization().getString("keepPlaying"), buttonStyle);
        keep.n(new a4.c_2() {

            @Override
            public void b(a4.c_2.a_2 event, x3.b_2 actor) {
                game.playClick("keepPlaying");
                // Keep playing goes through onBack like a back press and only closes the dialog.
                ExitDialog.this.onBack();
            }
        });

        exit.n(new a4.c_2() {

            @Override
            public void b(a4.c_2.a_2 event, x3.b_2 actor) {
                game.playClick("exit");
                // Quits the app directly. The dialog is never hidden or closed first.
                Gdx.app.exit();
            }
        });

        content.T0(exit).f().i().p(ScreenScale.targetFps).q(ScreenScale.targetFps).r(ScreenScale.targetFps).z(ScreenScale.targetFps);
        content.k1();
        content.T0(keep).f().i().p(ScreenScale.targetFps).q(ScreenScale.targetFps).g().o(ScreenScale.targetFps).z(ScreenScale.targetFps);
    }
}
