/*
 * Displays the outcome of one challenge and, on close, hands control back to the challenge screen.
 * setChallenge is the entry point: it stores the challenge and refreshes it, clears the label,
 * marks the challenge seen with the game services, and then shows the dialog. onBack asks the
 * screen for its first pending challenge after hiding.
 */
package app.dialog;

import z3.Table;
import z3.TextButton;

import app.core.Game;
import app.core.ScreenScale;
import challenge.Challenge;
import app.screen.ChallengeScreen;

public class ChallengeResultDialog extends BaseDialog {

    public Challenge challenge;
    public z3.Label infoLabel;
    public Table body;
	public ChallengeScreen screen;

    public ChallengeResultDialog(final Game game, x3.Stage stage, ChallengeScreen screen) {
        super(game, stage);
		this.screen = screen;

        body = new Table();
        body.setBackground(skin.getDrawable("leaderboardBg"));

        infoLabel = game.getFonts().get("standardSmall").createLabel("");
        infoLabel.setAlignment(1);
        body.add(infoLabel).pad(ScreenScale.targetFps);


        content.add(body).pad(ScreenScale.targetFps).padBottom(0).expand().fill();

        TextButton ok = new TextButton(game.getLocalization().getString("ok"), buttonStyle);
        ok.addListener(new a4.ChangeListener() {

            @Override
            public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor actor) {
                game.playClick("challengesResultOk");

                ChallengeResultDialog.this.onBack();
            }
        });

        content.row();
        content.add(ok).expandX().fillX().padLeft(ScreenScale.targetFps).padRight(ScreenScale.targetFps).spaceTop(ScreenScale.targetFps).padBottom(ScreenScale.targetFps);
    }

    @Override
    public boolean onBack() {
        // This local shadows the inherited field. It holds whether this call closed the dialog.
        boolean shown = super.onBack();

		// showFirstPendingChallenge is called on every onBack, whether or not the dialog was open,
		// but only when a screen was supplied.
		if (screen != null)
			screen.showFirstPendingChallenge();

        return shown;
    }

    /**
     * Refreshes the current challenge if there is one and empties the label. With a null challenge
     * it only clears the text.
     */
    public final void resetChallenge() {
        if (challenge != null) {
            challenge.refresh();
        }
        infoLabel.setText("");
    }

    public void setChallenge(Challenge challenge) {
        this.challenge = challenge;

        resetChallenge();

        if (challenge != null) {
            // A null challenge is not marked, but the dialog still opens with an empty label.
            game.getServices().markChallengeSeen(challenge);
        }
        super.show();
    }
}
