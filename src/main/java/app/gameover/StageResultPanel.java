/*
 * Draws the stage panel: a background with a title label and a detail label, which show the level
 * number and the circles needed for the next level, or the attempt count during a challenge.
 * showPanel, which returns early when the premium item is owned, queues the slide-in tween and
 * sets visible. hideMainPanel queues the slide-out tween, and update clears visible when it
 * finishes. While visible, update rebuilds both texts every frame and re-places the detail label;
 * render draws only while visible is set.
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
import yc.ConfigSource;
import z3.Assets;

/**
 * StageResultPanel shows the current level and the circles needed to reach
 * the next one.
 *
 * <p>When the recent run is part of a challenge it shows the attempt count
 * instead.
 */
public class StageResultPanel extends BaseActor {
    /** Game instance. */
    public Game game;
    /** Level instance. */
    public Level level;
    /** Challenge instance. */
    public Challenge attempt = null;
    /** State. */
    public PanelBackground background;
    /** Labels. */
    public TextButton titleLabel;
    /**
     * Holds either the next-level circle count, "stageComplete" or the attempt count, built fresh
     * each frame.
     */
    public TextButton detailLabel;
    /** Tween. */
    public PositionTween mainPanel;
    /**
     * Slide-out tween; it is the only effect whose finishing clears visible.
     */
    public PositionTween hiddenPanel;

    /** State. */
    public Vector2 contentArea = new Vector2();
    /** Size. */
    public Vector2 panelSize = new Vector2();
    /**
     * Inner margin used for both labels, from the top for the title and from the bottom for the
     * detail.
     */
    public float textGap = 20f;
    public final float slideInDuration = 0.3f;
    public final float slideOutDuration = 0.3f;
    /** State. */
    public boolean visible = false;
    /**
     * Returned by getPosition and kept equal to contentArea by setPosition.
     */
    public Vector2 bounds = new Vector2();

    /** Create the stage result rows based on progress. */
    public StageResultPanel(Game game, Level level) {
        this.game = game;
        this.level = level;
        Assets assets = new Assets();
        assets.setAtlas(level.getAtlas());
        background = assets.getPatch("resultBg2");
        // With a reference width of 1080 the first term is 660, so the panel is capped at 630
        // wide; the height is always 259.
        panelSize.set(Math.min((ScreenScale.scaledReferenceWidth * 0.5f) + 120f,
                               630f),
                      259f);
        titleLabel = new TextButton(game,
                                    game.getFonts().
                                         getFont("standardLarge"));
        titleLabel.setText(game.getLocalization().getText("level"));
        // Gives the title a first value before update replaces the whole text.
        titleLabel.appendInt(game.getGameState().
                             getLevelStars(level.getLevelNumber()));
        detailLabel = new TextButton(game,
                                     game.getFonts().
                                          getFont("standardSmall"));
        detailLabel.setAlignment(16);
        // Runs after panelSize is set because the slide-out end point uses its width.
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
        contentArea.set(x, y);
        // The title hangs from the panel's top edge: top, less half the label height, less the
        // gap.
        titleLabel.setLabelPosition(x + ScreenScale.targetFps,
            y + panelSize.y - titleLabel.getSize().height * 0.5f - textGap);
    }

    /** Update labels based on challenge data and advance tweens. */
    @Override
    public void update(float dt) {
        // Walks backwards so a removal does not shift the index of items not yet visited.
        for (int i = effects.size() - 1; i >= 0; i--) {
            if (effects.get(i).act(dt) && effects.get(i) == hiddenPanel) {
                effects.remove(effects.get(i));
                visible = false;
            }
        }
        // setText resets each label and the appends rebuild it, so the text does not grow from
        // frame to frame.
        if (visible) {
            if (attempt == null) {
                titleLabel.setText(game.getLocalization().
                                getText("level"));
                if (game.getShop().isOwned(ConfigSource.PREMIUM)) {
                    // With the premium item owned, the title shows the completed count from the
                    // stage progress.
                    titleLabel.appendInt(game.getGameState().
                                         getStageProgress().
                                         getCompletedCount());
                    // The next-level message shows only while the level's star count is below the
                    // number of circle thresholds; otherwise the stage is complete.
                    if (level.getNextLevelCircles().size() >
                        game.getGameState().
                        getLevelStars(level.getLevelNumber())) {
                        detailLabel.setText(game.getLocalization().
                                            getText("nextLevelAt"));
                        detailLabel.appendString("\n");
                        // The remaining count is truncated to an int.
                        detailLabel.appendInt((int)
                        game.getGameState().
                             getStageProgress().
                             getRemaining());
                        detailLabel.appendString
                            (game.getLocalization().
                                  getText("circles"));
                    } else {
                        detailLabel.setText(game.getLocalization().
                                getText("stageComplete"));
                    }
                } else {
                    // Shows stars plus one, so 2 stars display as level 3.
                    titleLabel.appendString
                        (" " + (game.getGameState().
                          getLevelStars(level.getLevelNumber()) + 1));
                    // This bound also keeps the index in the get below inside the list.
                    if (level.getNextLevelCircles().size() >
                        game.getGameState().
                        getLevelStars(level.getLevelNumber())) {
                        detailLabel.setText(game.getLocalization().
                                            getText("nextLevelAt") + "     ");
                        detailLabel.appendString("\n");
                        detailLabel.appendInt(
                        level.getNextLevelCircles().
                        get(game.getGameState().
                         getLevelStars(level.getLevelNumber())));
                        detailLabel.appendString
                            (game.getLocalization().
                                  getText("circles"));
                    } else {
                        detailLabel.setText(game.getLocalization().
                                getText("stageComplete"));
                    }
                }
            } else {
                titleLabel.setText(game.getLocalization().
                                   getText("attempt"));
                // An extended attempt counts out of 8, others out of 5; attempt 3 of an extended
                // challenge builds "3", the "of" text, then "8".
                if (attempt.isExtended())
                    detailLabel.setText(attempt.getAttemptNumber() +
                                        game.getLocalization().
                                             getText("of") + "8");
                else
                    detailLabel.setText(attempt.getAttemptNumber() +
                                        game.getLocalization().
                                             getText("of") + "5");
            }
            Dimensions size = detailLabel.getSize();
            // Anchors the detail near the panel's right edge, 80 in from it, and one gap above the
            // bottom.
            detailLabel.setLabelPosition(
                contentArea.x + panelSize.x - textGap - 60f,
                contentArea.y + size.height * 0.5f + textGap);
        }
    }

    /** Draw stage level labels. */
    public void render() {
        if (visible) {
            background.draw(game.getBatch(),
                            contentArea.x, contentArea.y,
                            panelSize.x, panelSize.y);
            titleLabel.draw();
            detailLabel.draw();
        }
    }

    /** Slide the stage panel away. */
    public void hideMainPanel() {
        // Removes a running slide-in so the two tweens do not both move the panel.
        effects.remove(mainPanel);
        effects.remove(hiddenPanel);
        hiddenPanel.start();
        // visible stays true, so the panel keeps drawing while it slides out.
        effects.add(hiddenPanel);
    }

    /** Configure tweens for showing and hiding the stage row. */
    public final void initPanels() {
        mainPanel = new PositionTween(this);
        hiddenPanel = new PositionTween(this);
        mainPanel.setDuration(slideInDuration);
        hiddenPanel.setDuration(slideOutDuration);
        mainPanel.setInterpolation(Interpolation.EASE_IN);
        hiddenPanel.setInterpolation(Interpolation.EASE_OUT);
        mainPanel.setEnd(0, 1190);
        // Ends one full panel width left of x = 0, so the panel leaves the view.
        hiddenPanel.setEnd(-panelSize.x, 1190);
    }

    /** Show the panel with a challenge report. */
    public void showAttempt(Challenge challenge) {
        attempt = challenge;
        showPanel(true);
    }

    /** Slide the stage panel into view unless the premium item is owned. */
    public void showPanel(boolean challenge) {
        if (game.getShop().isOwned(ConfigSource.PREMIUM)) {
            // Nothing is queued and visible is left unchanged when the premium item is owned.
            return;
        }
        // A plain show drops any earlier attempt, so the level view is shown instead of the
        // attempt count.
        if (!challenge) attempt = null;
        // Both tweens are removed first so neither is queued twice and a running slide-out is
        // cancelled.
        effects.remove(mainPanel);
        effects.remove(hiddenPanel);
        mainPanel.start();
        effects.add(mainPanel);
        visible = true;
    }

    /** Return panel width. */
    public float getPanelWidth() {
        return panelSize.x;
    }
}
