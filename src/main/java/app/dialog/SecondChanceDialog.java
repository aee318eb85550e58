package app.dialog;

import app.level.Level;

import z3.o_2;
import z3.p_2;

import app.core.Game;
import app.core.ScreenScale;
import game.ui.LedTimerBar;

/**
 * Skip, back, a dimmer tap and timer expiry all end the game through onBack. Only the
 * second-chance button revives.
 */
public class SecondChanceDialog extends BaseDialog implements LedTimerBar.TimeoutListener {

    public z3.g_2 scoreLabel;
    public Level level;
    /**
     * Seconds given to the timer on each show.
     */
    public final float timerDuration = 10;
    public LedTimerBar timerBar;

    public SecondChanceDialog(final Game game, Level level, x3.h_2 stage) {
        super(game, stage);

        this.level = level;

        o_2 body = new o_2();
        body.l1(skin.v("leaderboardBg"));

        // This score is replaced on every show from the level data.
        scoreLabel = game.getFonts().get("standardSmall").createLabel(game.getLocalization().getString("youScored") + level.getInput().getScore());
        scoreLabel.D0(1);
        body.T0(scoreLabel).m(ScreenScale.targetFps);

        body.k1();

        z3.g_2 secondChanceLabel = game.getFonts().get("standardSmall").createLabel(game.getLocalization().getString("secondChance"));
        secondChanceLabel.D0(1);
        body.T0(secondChanceLabel).m(ScreenScale.targetFps);

        body.k1();
        timerBar = new LedTimerBar(game);
        body.T0(timerBar).x(timerBar.J(), timerBar.z());

        z3.g_2 availableOnceLabel = game.getFonts().get("little").createLabel(game.getLocalization().getString("availableOnce"));
        body.k1();
        body.T0(availableOnceLabel).m(ScreenScale.targetFps);


        content.T0(body).m(ScreenScale.targetFps).o(0).e().h();

        p_2 second = new p_2(game.getLocalization().getString("takeSecondChance"), buttonStyle);
        p_2 skip = new p_2(game.getLocalization().getString("skip"), buttonStyle);

        second.n(new a4.c_2() {

            @Override
            public void b(a4.c_2.a_2 event, x3.b_2 actor) {
                game.playClick("useSecondChance");
                SecondChanceDialog.this.finishSecondChance();
            }
        });

        skip.n(new a4.c_2() {

            @Override
            public void b(a4.c_2.a_2 event, x3.b_2 actor) {
                game.playClick("skipSecondChance");
                SecondChanceDialog.this.onBack();
            }
        });

        content.k1();
        content.T0(second).f().i().p(ScreenScale.targetFps).q(ScreenScale.targetFps).r(ScreenScale.targetFps).z(ScreenScale.targetFps);
        content.k1();
        content.T0(skip).f().i().p(ScreenScale.targetFps).q(ScreenScale.targetFps).g().o(ScreenScale.targetFps).z(ScreenScale.targetFps);

        content.R0();

		// Only non-premium players get the video icon on the second-chance button.
		if (!game.isVersionCurrent()) {
			z3.d_2 video = new z3.d_2(skin.v("video"));

			second.w0(video);

			g3.d_2 videoDim = second.x1().z0();
			videoDim.g(second.x1().A0().a, second.y1());

			// place the icon just left of the centred button text
			float innerWidth = ScreenScale.scaledReferenceWidth - 2 * ScreenScale.targetFps - videoDim.d;

			// Icon x = 0.5 * innerWidth - icon width - targetFps, centred vertically on the button. With
			// scaledReferenceWidth 400, targetFps 20 and videoDim.d 160, innerWidth = 200 and x = 80 -
			// icon width.
			video.j0(0.5f * innerWidth - video.J() - ScreenScale.targetFps, 0.5f * (second.z() - video.z()));
		}
    }

    @Override
    public boolean onBack() {
        // finishLevel runs only if the dialog was actually open, so later calls after hiding do
        // nothing.
        boolean shown = super.onBack();

        if (shown)
            level.getInput().finishLevel();

        return shown;
    }

    @Override
    public void show() {
        // The timer restarts with this dialog as the listener, so onTimeout fires for this show.
        timerBar.start(timerDuration, this);
        scoreLabel.I0(game.getLocalization().getString("youScored") + level.getLevelData().getScore());

        super.show();
    }

    public final void finishSecondChance() {
        level.getInput().retry();
        // Calls BaseDialog.onBack directly, skipping this class's override, so reviving never also
        // triggers finishLevel.
        super.onBack();
    }

    @Override
    public void onTimeout() {
        // Running out of time counts the same as skipping.
        onBack();
    }


}
