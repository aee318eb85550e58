package app.dialog;

import z3.o_2;
import z3.p_2;

import app.core.Game;
import app.core.ScreenScale;

public class MessageDialog extends BaseDialog {

    public z3.g_2 messageLabel;

    /**
     * message and buttonString are shown as given, not looked up as localization keys.
     */
    public MessageDialog(final Game game, x3.h_2 stage, String message, String buttonString) {
        super(game, stage);

        o_2 body = new o_2();
        body.l1(skin.v("leaderboardBg"));

        messageLabel = game.getFonts().get("standardSmall").createLabel(message);
        messageLabel.D0(1);
        body.T0(messageLabel).m(ScreenScale.targetFps);

        content.T0(body).m(ScreenScale.targetFps).o(0).e().h();

        p_2 ok = new p_2(buttonString, buttonStyle);
        ok.n(new a4.c_2() {

            @Override
            public void b(a4.c_2.a_2 event, x3.b_2 actor) {
                // Unlike the other dialogs, no click id is passed here.
                game.playClick(null);

                MessageDialog.this.onBack();
            }
        });

        content.k1();
        content.T0(ok).f().i().p(ScreenScale.targetFps).q(ScreenScale.targetFps).z(ScreenScale.targetFps).o(ScreenScale.targetFps);
    }
}
