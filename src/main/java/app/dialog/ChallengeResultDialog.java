package app.dialog;

import z3.o_2;
import z3.p_2;

import app.core.Game;
import app.core.ScreenScale;
import challenge.Challenge;
import app.screen.ChallengeScreen;

public class ChallengeResultDialog extends BaseDialog {

    public Challenge challenge;
    public z3.g_2 infoLabel;
    public o_2 body;
	public ChallengeScreen screen;

    public ChallengeResultDialog(final Game game, x3.h_2 stage, ChallengeScreen screen) {
        super(game, stage);
		this.screen = screen;

        body = new o_2();
        body.l1(skin.v("leaderboardBg"));

        infoLabel = game.getFonts().get("standardSmall").createLabel("");
        infoLabel.D0(1);
        body.T0(infoLabel).m(ScreenScale.targetFps);


        content.T0(body).m(ScreenScale.targetFps).o(0).e().h();

        p_2 ok = new p_2(game.getLocalization().getString("ok"), buttonStyle);
        ok.n(new a4.c_2() {

            @Override
            public void b(a4.c_2.a_2 event, x3.b_2 actor) {
                game.playClick("challengesResultOk");

                ChallengeResultDialog.this.onBack();
            }
        });

        content.k1();
        content.T0(ok).f().i().p(ScreenScale.targetFps).q(ScreenScale.targetFps).z(ScreenScale.targetFps).o(ScreenScale.targetFps);
    }

    @Override
    public boolean onBack() {
        // The dialog closes first, then the screen is asked for the next pending challenge. That
        // lets a following dialog open after this one. screen may be null.
        boolean shown = super.onBack();

		if (screen != null)
			screen.showFirstPendingChallenge();

        return shown;
    }

    /**
     * refresh runs on the current challenge before the label is cleared. Any text for infoLabel
     * must be set after this.
     */
    public final void resetChallenge() {
        if (challenge != null) {
            challenge.refresh();
        }
        infoLabel.I0("");
    }

    /**
     * The order is: store, reset, mark seen, show. A null challenge still opens the dialog, with
     * an empty label and nothing marked seen.
     */
    public void setChallenge(Challenge challenge) {
        this.challenge = challenge;

        resetChallenge();

        if (challenge != null) {
            game.getServices().markChallengeSeen(challenge);
        }
        super.show();
    }
}
