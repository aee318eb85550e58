/*
 * Offers one retry after a level ends, with a countdown bar that closes the offer when it runs
 * out. show starts the timer and rewrites the score text before sliding in. There are two close
 * paths. onBack is reached by skip, a dimmer tap, a back press or the timeout, and it finishes the
 * level. finishSecondChance retries the level and closes through the base class, so the level is
 * not also finished. When the game version is not current, a video icon is placed on the retry
 * button at a position derived from the measured text width.
 */
package app.dialog;

import app.level.Level;

import z3.Table;
import z3.TextButton;

import app.core.Game;
import app.core.ScreenScale;
import game.ui.LedTimerBar;

public class SecondChanceDialog extends BaseDialog implements LedTimerBar.TimeoutListener {

    public z3.Label scoreLabel;
    public Level level;
    /**
     * Seconds passed to timerBar.start each time the dialog is shown.
     */
    public final float timerDuration = 10;
    public LedTimerBar timerBar;

    public SecondChanceDialog(final Game game, Level level, x3.Stage stage) {
        super(game, stage);

        this.level = level;

        Table body = new Table();
        body.setBackground(skin.getDrawable("leaderboardBg"));

        // Built from the input's score at construction time. show rewrites the text from the level
        // data, so the displayed value comes from there.
        scoreLabel = game.getFonts().get("standardSmall").createLabel(game.getLocalization().getString("youScored") + level.getInput().getScore());
        scoreLabel.setAlignment(1);
        body.add(scoreLabel).pad(ScreenScale.targetFps);

        body.row();

        z3.Label secondChanceLabel = game.getFonts().get("standardSmall").createLabel(game.getLocalization().getString("secondChance"));
        secondChanceLabel.setAlignment(1);
        body.add(secondChanceLabel).pad(ScreenScale.targetFps);

        body.row();
        timerBar = new LedTimerBar(game);
        // The cell is sized to the bar's own width and height.
        body.add(timerBar).size(timerBar.getWidth(), timerBar.getHeight());

        z3.Label availableOnceLabel = game.getFonts().get("little").createLabel(game.getLocalization().getString("availableOnce"));
        body.row();
        body.add(availableOnceLabel).pad(ScreenScale.targetFps);


        content.add(body).pad(ScreenScale.targetFps).padBottom(0).expand().fill();

        TextButton second = new TextButton(game.getLocalization().getString("takeSecondChance"), buttonStyle);
        TextButton skip = new TextButton(game.getLocalization().getString("skip"), buttonStyle);

        second.addListener(new a4.ChangeListener() {

            @Override
            public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor actor) {
                game.playClick("useSecondChance");
                SecondChanceDialog.this.finishSecondChance();
            }
        });

        skip.addListener(new a4.ChangeListener() {

            @Override
            public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor actor) {
                game.playClick("skipSecondChance");
                SecondChanceDialog.this.onBack();
            }
        });

        content.row();
        content.add(second).expandX().fillX().padLeft(ScreenScale.targetFps).padRight(ScreenScale.targetFps).padTop(ScreenScale.targetFps).spaceTop(ScreenScale.targetFps);
        content.row();
        content.add(skip).expandX().fillX().padLeft(ScreenScale.targetFps).padRight(ScreenScale.targetFps).expandY().padBottom(ScreenScale.targetFps).spaceTop(ScreenScale.targetFps);

        // Packing lays out the content first, so the button height is known when the video icon is
        // centred on it below.
        content.pack();

		if (!game.isVersionCurrent()) {
			z3.Image video = new z3.Image(skin.getDrawable("video"));

			second.addActor(video);

			// The label's glyph layout is reused to measure the button text in the label's font.
			// Its width feeds the icon position.
			g3.GlyphLayout videoDim = second.getLabel().getGlyphLayout();
			videoDim.setText(second.getLabel().getStyle().font, second.getText());

			// place the icon just left of the centred button text
			float innerWidth = ScreenScale.scaledReferenceWidth - 2 * ScreenScale.targetFps - videoDim.width;

			// Icon x = 0.5 * innerWidth - icon width - targetFps, centred vertically on the button. With
			// scaledReferenceWidth 400, targetFps 20 and videoDim.d 160, innerWidth = 200 and x = 80 -
			// icon width.
			video.setPosition(0.5f * innerWidth - video.getWidth() - ScreenScale.targetFps, 0.5f * (second.getHeight() - video.getHeight()));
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
        // The timer starts before the slide-in, with this dialog as the listener, so onTimeout
        // fires after timerDuration seconds.
        timerBar.start(timerDuration, this);
        scoreLabel.setText(game.getLocalization().getString("youScored") + level.getLevelData().getScore());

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
        // A timeout takes the same path as skip, so an offer left unanswered ends the level.
        onBack();
    }


}
