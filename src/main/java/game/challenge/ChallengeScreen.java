package game.challenge;

import app.core.Game;
import app.core.ScreenScale;
import app.dialog.BaseDialog;
import challenge.Challenge;
import app.screen.GameScreen;
import x3.b_2;
import x3.h_2;
import z3.o_2;
import z3.p_2;

/**
 * Dialog for one challenge. The play button's label and its click action both follow the challenge
 * state.
 */
public class ChallengeScreen extends BaseDialog {

  public Challenge challenge;
  public o_2 background;
  public p_2 playButton;

  public ChallengeScreen(Game game, h_2 stage, app.screen.ChallengeScreen challengeListScreen) {
    super(game, stage);

    background = new o_2();
    background.l1(skin.v("leaderboardBg"));
    content.T0(background).m(ScreenScale.targetFps).o(0.0F).e().h().l(959.0F);

    playButton = new p_2(game.getLocalization().d("play"), buttonStyle);

    b_2 closeButton = new p_2(game.getLocalization().d("close"), buttonStyle);

    playButton.n(
        new a4.c_2() {
          @Override
          public void b(a4.c_2.a_2 event, b_2 actor) {
            // The constructor never sets challenge, so clicks before one is assigned do nothing.
            if (challenge == null) return;

            if (challenge.getState() == Challenge.ChallengeState.YOUR_TURN) {
              game.playClick("challengesStatusPlay");
              challengeListScreen.setChallenge(challenge);
              game.getAdController().switchTo(new GameScreen(game, challenge), true);
            } else if (challenge.getState() == Challenge.ChallengeState.WAITING) {
              // в режиме ожидания нажатие ничего не делает
            } else if (challenge.getState() == Challenge.ChallengeState.FINISHED) {
              game.playClick("challengesStatusAgain");
              game.getServices();
              challenge.restart();
              updateButtons();
            } else if (challenge.getState() == Challenge.ChallengeState.SYNCHRONIZE) {
              game.playClick("challengesStatusSynchronize");
              challenge.synchronize();
              // Relabels the button right after synchronize so it matches the state that results.
              updateButtons();
            }
          }
        });

    closeButton.n(
        new a4.c_2() {
          @Override
          public void b(a4.c_2.a_2 event, b_2 actor) {
            game.playClick("challengesStatusClose");
            onBack();
          }
        });

    content.k1();

    content.T0(playButton)
        .f()
        .i()
        .p(ScreenScale.targetFps)
        .q(ScreenScale.targetFps)
        .z(ScreenScale.targetFps);

    content.k1();

    content.T0(closeButton)
        .f()
        .i()
        .p(ScreenScale.targetFps)
        .q(ScreenScale.targetFps)
        .z(ScreenScale.targetFps)
        .o(ScreenScale.targetFps);
  }

  public void updateButtons() {
    // Reset on every call. Only WAITING passes true, so every other state and a null challenge
    // leave it false.
    playButton.u1(false);
    if (challenge != null) {
      // These branches mirror the click handler, where WAITING does nothing. A null challenge
      // keeps the label from the last call.
      if (challenge.getState() == Challenge.ChallengeState.YOUR_TURN) {
        playButton.A1(game.getLocalization().d("play"));
      } else if (challenge.getState() == Challenge.ChallengeState.WAITING) {
        playButton.A1(game.getLocalization().d("wait"));
        playButton.u1(true);
      } else if (challenge.getState() == Challenge.ChallengeState.FINISHED) {
        playButton.A1(game.getLocalization().d("again"));
      } else if (challenge.getState() == Challenge.ChallengeState.SYNCHRONIZE) {
        playButton.A1(game.getLocalization().d("synchronize"));
      }
    }
  }
}
