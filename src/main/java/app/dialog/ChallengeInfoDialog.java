package app.dialog;

import com.badlogic.gdx.Gdx;
import x2.Preferences;

import z3.o_2;
import z3.p_2;

import app.core.Game;
import app.core.ScreenScale;

/**
 * Shown once per install until the player ticks the box; the choice is stored under "DIALOGS" /
 * "dontShowChallengeInfo".
 */
public class ChallengeInfoDialog extends BaseDialog {
    public z3.c_2 dontShowCheck;

    public ChallengeInfoDialog(final Game game, x3.h_2 stage) {
        super(game, stage);

        o_2 body = new o_2();
        body.l1(skin.v("leaderboardBg"));

        z3.g_2 info = game.getFonts().get("standardSmall").createLabel(game.getLocalization().getString("challengeInfo"));
        info.D0(1);
        body.T0(info).m(ScreenScale.targetFps);

        z3.c_2.a_2 cbStyle = new z3.c_2.a_2(skin.v("unchecked"), skin.v("check"),
            game.getFonts().get("standardSmall").loadStyleAsset(), game.getFonts().get("standardSmall").getColor());
        dontShowCheck = new z3.c_2(game.getLocalization().getString("dontShowAgain"), cbStyle);
        dontShowCheck.B1().q(ScreenScale.targetFps);
        body.k1();
        body.T0(dontShowCheck).m(ScreenScale.targetFps);

        content.T0(body).m(ScreenScale.targetFps).o(0).e().h();

        p_2 ok = new p_2(game.getLocalization().getString("ok"), buttonStyle);
        ok.n(new a4.c_2() {

            @Override
            public void b(a4.c_2.a_2 event, x3.b_2 actor) {
                game.playClick("challengeInfoOk");

                ChallengeInfoDialog.this.onBack();
            }
        });

        content.k1();
        content.T0(ok).f().i().p(ScreenScale.targetFps).q(ScreenScale.targetFps).z(ScreenScale.targetFps).o(ScreenScale.targetFps);

    }

    @Override
    public boolean onBack() {
        // The preference is only ever set to true, and only when the box is ticked at close time.
        // Unticking later never clears it.
        if (dontShowCheck.p1()) {
            Preferences prefs = Gdx.app.getPreferences("DIALOGS");
            prefs.putBoolean("dontShowChallengeInfo", true);
            prefs.flush();
        }
        return super.onBack();
    }

    /**
     * A missing key reads as false, so the dialog appears on first run.
     */
    public void showIfNeeded() {
        if (!Gdx.app.getPreferences("DIALOGS").getBoolean("dontShowChallengeInfo", false))
            show();
    }
}
