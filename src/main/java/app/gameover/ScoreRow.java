/*
 * Draws one score row, either the last run's score or the best one, as a background patch holding
 * a title label and a value label. showPanel or showAttempt restarts a slide animation made of a
 * delay effect and a slide-in tween, then sets resultShown. update advances the queued effects
 * every frame, refreshes the value text while the row is shown and not dismissed, and re-places
 * the value label; render draws only while resultShown is set. markDismissed swaps in the
 * slide-out tween, and when it finishes update clears both flags.
 */
package app.gameover;

import app.core.Game;
import app.core.ScreenScale;
import app.level.BaseActor;
import app.level.Level;
import g3.Dimensions;
import g3.PanelBackground;
import game.ui.TextButton;
import tween.PositionTween;
import u3.Interpolation;
import u3.Vector2;
import challenge.Challenge;
import x3.ActionEvent;
import y3.SlideAnimation;
import y3.SlideEffect;
import z3.Assets;

/**
 * ScoreRow renders either the last or the best score label with animated
 * positions.
 *
 * <p>It also manages the transitions where either value updates after a
 * challenge attempt.
 */
public class ScoreRow extends BaseActor {
    /** Game instance. */
    public Game game;
    /** Level instance. */
    public Level level;
    /** Challenge instance. */
    public Challenge attempt = null;
    /** State. */
    public PanelBackground background;
    /** Labels. */
    public TextButton valueLabel;
    /**
     * Fixed text, "best", "newRecord" or "last", placed 105 to the right of the row's x.
     */
    public TextButton titleLabel;
    /** Tween. */
    public PositionTween rowPanel;
    /**
     * Slide-out tween; it is the only effect whose finishing hides the row.
     */
    public PositionTween dismissPanel;
    /** Effect + animation pair that drives the slide motion. */
    public SlideEffect slideEffect;
    /**
     * Runs slideEffect before rowPanel, so a non-zero effect duration delays the slide-in.
     */
    public SlideAnimation slideAnimation;

    /** State. */
    public Vector2 rowPos = new Vector2();
    /** Size. */
    public Vector2 rowSize = new Vector2();
    /**
     * Picks the row's text, its width and its vertical slot: 1190 for best, 1350 for last.
     */
    public boolean isBest;
    /**
     * Row width and the distance from the row's x to the value label's anchor; it is set in the
     * constructor before initPanels reads it.
     */
    public float labelX = 0f;
    public float labelGap = 20f;
    public final float slideInDuration = 0.3f;
    public final float slideOutDuration = 0.3f;
    public final float slideDelay = 0.15f;
    /** State. */
    public boolean resultShown = false;
    /**
     * Set by markDismissed to freeze the value text during slide-out; cleared again once the
     * dismiss tween finishes or the row is shown anew.
     */
    public boolean dismissed = false;
    /**
     * Returned by getPosition and kept equal to rowPos by setPosition.
     */
    public Vector2 bounds = new Vector2();

    /** Create a single row describing score information. */
    public ScoreRow(Game game, Level level, boolean isBest) {
        this.game = game;
        this.level = level;
        this.isBest = isBest;
        Assets assets = new Assets();
        assets.setAtlas(level.getAtlas());
        background = assets.getPatch("resultBg");
        titleLabel = new TextButton(game,
                                    game.getFonts().
                                         getFont("standardSmall"));
        valueLabel = new TextButton(game,
                                    game.getFonts().
                                         getFont("standardLarge"));

        if (isBest) {
            titleLabel.setText(game.getLocalization().getText("best"));
            // With a reference width of 1080 the first term is 500, so the best row is capped at
            // 415 wide.
            labelX = Math.min((ScreenScale.scaledReferenceWidth * 0.5f) - 40f,
                              415f);
        } else {
            titleLabel.setText(game.getLocalization().getText("last"));
            // With a width of 1080 the first term is 660, so the last row is capped at 575 wide.
            labelX = Math.min((ScreenScale.scaledReferenceWidth * 0.5f) + 120f,
                              575f);
        }
        valueLabel.setFloatText(0f);
        // Height is the large value label's height plus one gap above and one below.
        rowSize.set(labelX, valueLabel.getSize().height + (labelGap * 2));
        // Runs last because the slide-in end point depends on labelX.
        initPanels();
    }

    @Override
    public float getAngle() {
        return 0f;
    }
    @Override
    public float getExtent() {
        return 0f;
    }
    @Override
    public Vector2 getPosition() {
        return bounds;
    }
    @Override
    public void addOffset(float x, float y) {}
    @Override
    public void onHit(float vel) {}
    @Override
    public void setSpeed(float s) {}
    @Override
    public void spin(float v) {}

    /** Position the components with respect to the main table. */
    @Override
    public void setPosition(float x, float y) {
        bounds.set(x, y);
        rowPos.set(x, y);
        titleLabel.setLabelPosition(x + 105,
            y + titleLabel.getSize().height * 0.5f + labelGap);
    }

    /** Refresh labels with new level progress and challenge data. */
    @Override
    public void update(float dt) {
        // Walks backwards so a removal does not shift the index of items not yet visited.
        for (int i = effects.size() - 1; i >= 0; i--) {
            // Only the dismiss tween ends the row; a finished slide animation stays queued until
            // the next show or dismiss removes it.
            if (effects.get(i).act(dt) && effects.get(i) == dismissPanel) {
                effects.remove(effects.get(i));
                resultShown = false;
                dismissed = false;
            }
        }
        if (resultShown && !dismissed) {
            if (isBest) {
                // A saved score equal to this run's score means the run set the record, so the
                // title switches to "newRecord".
                if (game.getGameState().getScore(level.getLevelNumber()) ==
                    level.getInput().getScore()) {
                    valueLabel.onHit(0f);
                    titleLabel.setText(game.getLocalization().
                                       getText("newRecord"));
                } else {
                    valueLabel.onHit(1f);
                    titleLabel.setText(game.getLocalization().
                                    getText("best"));
                }
                // With no challenge attempt the saved best is shown; otherwise the attempt's score
                // is shown.
                if (attempt == null) {
                    valueLabel.setIntText(game.getGameState().
                                          getScore(level.getLevelNumber()));
                } else {
                    valueLabel.setIntText(attempt.getScore());
                }
            } else {
                // The last row always shows the current run's score.
                valueLabel.setIntText(level.getInput().getScore());
            }
        }
        if (resultShown) {
            Dimensions size = valueLabel.getSize();
            // Subtracting the label's width keeps its far end at a fixed point inside the row as
            // the number widens.
            valueLabel.setLabelPosition(rowPos.x + labelX - size.width -
                                        ScreenScale.targetFps,
                                        rowPos.y + size.height * 0.5f +
                                        labelGap);
        }
    }

    /** Draw last and best labels. */
    public void render() {
        if (resultShown) {
            background.draw(game.getBatch(),
                            rowPos.x, rowPos.y,
                            rowSize.x, rowSize.y);
            titleLabel.draw();
            valueLabel.draw();
        }
    }

    /** Slide the row away and mark it dismissed. */
    public void markDismissed() {
        // Stops any slide-in in progress so the two tweens do not both move the row.
        effects.remove(slideAnimation);
        effects.remove(dismissPanel);
        dismissPanel.start();
        effects.add(dismissPanel);
        // resultShown stays true, so the row keeps drawing while it slides out.
        dismissed = true;
    }

    /** Configure tweens for showing and hiding score rows. */
    public final void initPanels() {
        rowPanel = new PositionTween(this);
        dismissPanel = new PositionTween(this);
        rowPanel.setDuration(slideInDuration);
        dismissPanel.setDuration(slideOutDuration);
        rowPanel.setInterpolation(Interpolation.EASE_IN);
        dismissPanel.setInterpolation(Interpolation.EASE_OUT);

        slideEffect = new SlideEffect();
        if (isBest) {
            // Only the best row gets a 0.15 slide delay; the last row slides with none.
            slideEffect.setDuration(slideDelay);
            // The row's right edge, at x plus width labelX, ends flush with the reference width.
            rowPanel.setEnd(ScreenScale.scaledReferenceWidth - getLabelX(),
                            1190f);
            // Ends at the right edge itself, so the whole row leaves the view.
            dismissPanel.setEnd(ScreenScale.scaledReferenceWidth, 1190);
        } else {
            slideEffect.setDuration(0f);
            rowPanel.setEnd(ScreenScale.scaledReferenceWidth - getLabelX(),
                            1350f);
            dismissPanel.setEnd(ScreenScale.scaledReferenceWidth, 1350f);
        }
        slideAnimation = new SlideAnimation(slideEffect, rowPanel);
        slideAnimation.setListener(new ActionEvent());
    }

    /** Show the panel with a challenge report. */
    public void showAttempt(Challenge challenge) {
        attempt = challenge;
        showPanel(true);
    }

    /** Slide the score row into view. */
    public void showPanel(boolean challenge) {
        // A plain show drops any earlier attempt, so the best row falls back to the saved score.
        if (!challenge) attempt = null;
        // Both tweens are removed first so neither is queued twice and a running dismiss is
        // cancelled.
        effects.remove(slideAnimation);
        effects.remove(dismissPanel);
        rowPanel.start();
        slideEffect.start();
        slideAnimation.start();
        effects.add(slideAnimation);
        resultShown = true;
        // The dismiss tween was dropped above, so it can no longer clear this flag itself.
        dismissed = false;
    }

    /** Return the x offset of labels. */
    public float getLabelX() {
        return labelX;
    }
}
