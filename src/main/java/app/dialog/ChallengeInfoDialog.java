/*
 * Explains challenges, with an opt-out check box whose state is stored under the DIALOGS
 * preferences. showIfNeeded reads the dontShowChallengeInfo flag and shows the dialog only while
 * the flag is unset. Every close path reaches the overridden onBack, which writes the flag when
 * the box is ticked. Nothing here clears the flag, so once written the dialog stays hidden on
 * later showIfNeeded calls.
 */
package app.dialog;

import com.badlogic.gdx.Gdx;
import x2.Preferences;

import z3.Table;
import z3.TextButton;

import app.core.Game;
import app.core.ScreenScale;

public class ChallengeInfoDialog extends BaseDialog {
    public z3.CheckBox dontShowCheck;

    public ChallengeInfoDialog(final Game game, x3.Stage stage) {
        super(game, stage);

        Table body = new Table();
        body.setBackground(skin.getDrawable("leaderboardBg"));

        z3.Label info = game.getFonts().get("standardSmall").createLabel(game.getLocalization().getString("challengeInfo"));
        info.setAlignment(1);
        body.add(info).pad(ScreenScale.targetFps);

        z3.CheckBox.CheckBoxStyle cbStyle = new z3.CheckBox.CheckBoxStyle(skin.getDrawable("unchecked"), skin.getDrawable("check"),
            game.getFonts().get("standardSmall").getFont(), game.getFonts().get("standardSmall").getColor());
        dontShowCheck = new z3.CheckBox(game.getLocalization().getString("dontShowAgain"), cbStyle);
        // Right padding separates the box image from its label text.
        dontShowCheck.getImageCell().padRight(ScreenScale.targetFps);
        body.row();
        body.add(dontShowCheck).pad(ScreenScale.targetFps);

        content.add(body).pad(ScreenScale.targetFps).padBottom(0).expand().fill();

        TextButton ok = new TextButton(game.getLocalization().getString("ok"), buttonStyle);
        ok.addListener(new a4.ChangeListener() {

            @Override
            public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor actor) {
                game.playClick("challengeInfoOk");

                ChallengeInfoDialog.this.onBack();
            }
        });

        content.row();
        content.add(ok).expandX().fillX().padLeft(ScreenScale.targetFps).padRight(ScreenScale.targetFps).spaceTop(ScreenScale.targetFps).padBottom(ScreenScale.targetFps);

    }

    @Override
    public boolean onBack() {
        // The check runs before super.onBack. The flag is therefore written on any onBack call
        // while the box is ticked, including a dimmer tap or a back press, and even when the
        // dialog is already hidden.
        if (dontShowCheck.isChecked()) {
            Preferences prefs = Gdx.app.getPreferences("DIALOGS");
            prefs.putBoolean("dontShowChallengeInfo", true);
            // flush writes the change out at once, so the choice is kept after the app restarts.
            prefs.flush();
        }
        return super.onBack();
    }

    public void showIfNeeded() {
        // Defaults to false, so a missing key means the dialog is shown.
        if (!Gdx.app.getPreferences("DIALOGS").getBoolean("dontShowChallengeInfo", false))
            show();
    }
}
