/*
 * Dialog that presents one Challenge with a state-dependent action button and a close button. The
 * challenge field is filled from outside, and updateButtons must then be called to set the action
 * button's label and enabled state. The button's listener reads the same state to choose between
 * opening a GameScreen, restarting, synchronizing or doing nothing. After a restart or
 * synchronize, the listener calls updateButtons again so the label follows whatever state results.
 */
package game.challenge;

import app.core.Game;
import app.core.ScreenScale;
import app.dialog.BaseDialog;
import challenge.Challenge;
import app.screen.GameScreen;
import x3.Actor;
import x3.Stage;
import z3.Table;
import z3.TextButton;

public class ChallengeScreen extends BaseDialog {

  public Challenge challenge;
  public Table background;
  public TextButton playButton;

  public ChallengeScreen(Game game, Stage stage, app.screen.ChallengeScreen challengeListScreen) {
    super(game, stage);

    background = new Table();
    background.setBackground(skin.getDrawable("leaderboardBg"));
    // The background panel takes the remaining space with a minimum height of 959 and no bottom
    // padding, so the buttons below sit directly under it.
    content.add(background).pad(ScreenScale.targetFps).padBottom(0.0F).expand().fill().minHeight(959.0F);

    playButton = new TextButton(game.getLocalization().d("play"), buttonStyle);

    Actor closeButton = new TextButton(game.getLocalization().d("close"), buttonStyle);

    playButton.addListener(
        new a4.ChangeListener() {
          @Override
          public void changed(a4.ChangeListener.ChangeEvent event, Actor actor) {
            // Presses are ignored until a challenge has been assigned.
            if (challenge == null) return;

            if (challenge.getState() == Challenge.ChallengeState.YOUR_TURN) {
              game.playClick("challengesStatusPlay");
              // The list screen receives the challenge before the switch to GameScreen.
              challengeListScreen.setChallenge(challenge);
              game.getAdController().switchTo(new GameScreen(game, challenge), true);
            } else if (challenge.getState() == Challenge.ChallengeState.WAITING) {
              // в режиме ожидания нажатие ничего не делает
            } else if (challenge.getState() == Challenge.ChallengeState.FINISHED) {
              game.playClick("challengesStatusAgain");
              game.getServices();
              challenge.restart();
              // The label is refreshed at once to match the state restart leaves.
              updateButtons();
            } else if (challenge.getState() == Challenge.ChallengeState.SYNCHRONIZE) {
              game.playClick("challengesStatusSynchronize");
              challenge.synchronize();
              // As after a restart, the label is recomputed from the state that synchronize
              // leaves.
              updateButtons();
            }
          }
        });

    closeButton.addListener(
        new a4.ChangeListener() {
          @Override
          public void changed(a4.ChangeListener.ChangeEvent event, Actor actor) {
            game.playClick("challengesStatusClose");
            onBack();
          }
        });

    content.row();

    content.add(playButton)
        .expandX()
        .fillX()
        .padLeft(ScreenScale.targetFps)
        .padRight(ScreenScale.targetFps)
        .spaceTop(ScreenScale.targetFps);

    content.row();

    content.add(closeButton)
        .expandX()
        .fillX()
        .padLeft(ScreenScale.targetFps)
        .padRight(ScreenScale.targetFps)
        .spaceTop(ScreenScale.targetFps)
        .padBottom(ScreenScale.targetFps);
  }

  public void updateButtons() {
    // The button is re-enabled first, so only the WAITING branch leaves it disabled; with no
    // challenge, the text stays as it was.
    playButton.setDisabled(false);
    if (challenge != null) {
      if (challenge.getState() == Challenge.ChallengeState.YOUR_TURN) {
        playButton.setText(game.getLocalization().d("play"));
      } else if (challenge.getState() == Challenge.ChallengeState.WAITING) {
        playButton.setText(game.getLocalization().d("wait"));
        playButton.setDisabled(true);
      } else if (challenge.getState() == Challenge.ChallengeState.FINISHED) {
        playButton.setText(game.getLocalization().d("again"));
      } else if (challenge.getState() == Challenge.ChallengeState.SYNCHRONIZE) {
        playButton.setText(game.getLocalization().d("synchronize"));
      }
    }
  }
}
