package app.dialog;

import z3.o_2;
import z3.p_2;

import app.core.Game;
import app.core.ScreenScale;
import challenge.Challenge;

/**
 * The caller assigns challenge before showing the dialog. Both buttons close the dialog whatever
 * happens.
 */
public class ChallengeDialog extends BaseDialog {

    public Challenge challenge;
    public z3.g_2 infoLabel;
    public o_2 body;

    public ChallengeDialog(final Game game, x3.h_2 stage) {
        super(game, stage);

        body = new o_2();
        body.l1(skin.v("leaderboardBg"));

        infoLabel = game.getFonts().get("standardSmall").createLabel("");
        infoLabel.D0(1);
        body.T0(infoLabel).m(ScreenScale.targetFps);


        content.T0(body).m(ScreenScale.targetFps).o(0).e().h();

        p_2 accept = new p_2(game.getLocalization().getString("accept"), buttonStyle);
        p_2 refuse = new p_2(game.getLocalization().getString("refuse"), buttonStyle);

        accept.n(new a4.c_2() {

            @Override
            public void b(a4.c_2.a_2 event, x3.b_2 actor) {
                // With no challenge set, the button still closes the dialog but plays no sound and
                // calls no service.
                if (challenge != null) {
                    game.playClick("challengesAccept");
                    game.getServices().acceptChallenge(challenge);
                }

                ChallengeDialog.this.onBack();
            }
        });

        refuse.n(new a4.c_2() {

            @Override
            public void b(a4.c_2.a_2 event, x3.b_2 actor) {
                // The null guard here matches the one on accept.
                if (challenge != null) {
                    game.playClick("challengesRefuse");
                    game.getServices().refuseChallenge(challenge);
                }
                ChallengeDialog.this.onBack();
            }
        });

        content.k1();
        content.T0(accept).f().i().p(ScreenScale.targetFps).q(ScreenScale.targetFps).z(ScreenScale.targetFps);
        content.k1();
        content.T0(refuse).f().i().p(ScreenScale.targetFps).q(ScreenScale.targetFps).z(ScreenScale.targetFps).o(ScreenScale.targetFps);
    }
}
