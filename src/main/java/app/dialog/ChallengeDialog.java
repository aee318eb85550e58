/*
 * Shows a challenge's text with accept and refuse buttons below it in the base dialog's content
 * table. Each button passes the current challenge field to the game services and then closes
 * through onBack.
 */
package app.dialog;

import z3.Table;
import z3.TextButton;

import app.core.Game;
import app.core.ScreenScale;
import challenge.Challenge;

public class ChallengeDialog extends BaseDialog {

    public Challenge challenge;
    public z3.Label infoLabel;
    public Table body;

    public ChallengeDialog(final Game game, x3.Stage stage) {
        super(game, stage);

        body = new Table();
        body.setBackground(skin.getDrawable("leaderboardBg"));

        infoLabel = game.getFonts().get("standardSmall").createLabel("");
        infoLabel.setAlignment(1);
        body.add(infoLabel).pad(ScreenScale.targetFps);


        // padBottom(0) leaves the gap between the body and the first button to that button's
        // spaceTop.
        content.add(body).pad(ScreenScale.targetFps).padBottom(0).expand().fill();

        TextButton accept = new TextButton(game.getLocalization().getString("accept"), buttonStyle);
        TextButton refuse = new TextButton(game.getLocalization().getString("refuse"), buttonStyle);

        accept.addListener(new a4.ChangeListener() {

            @Override
            public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor actor) {
                // With no challenge set, the button plays no click and makes no service call; it
                // only closes.
                if (challenge != null) {
                    game.playClick("challengesAccept");
                    game.getServices().acceptChallenge(challenge);
                }

                // Runs whether or not a challenge was set, so the button always closes an open
                // dialog.
                ChallengeDialog.this.onBack();
            }
        });

        refuse.addListener(new a4.ChangeListener() {

            @Override
            public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor actor) {
                if (challenge != null) {
                    game.playClick("challengesRefuse");
                    game.getServices().refuseChallenge(challenge);
                }
                ChallengeDialog.this.onBack();
            }
        });

        content.row();
        // Each button gets its own full-width row. The refuse button also carries the bottom
        // padding that closes off the box.
        content.add(accept).expandX().fillX().padLeft(ScreenScale.targetFps).padRight(ScreenScale.targetFps).spaceTop(ScreenScale.targetFps);
        content.row();
        content.add(refuse).expandX().fillX().padLeft(ScreenScale.targetFps).padRight(ScreenScale.targetFps).spaceTop(ScreenScale.targetFps).padBottom(ScreenScale.targetFps);
    }
}
