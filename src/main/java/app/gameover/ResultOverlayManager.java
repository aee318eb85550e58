package app.gameover;

import app.core.Game;
import app.core.ScreenScale;
import app.level.Level;
import challenge.Challenge;
import x2.Gdx;

/**
 * ResultOverlayManager encapsulates the UI overlays that appear after each run.
 *
 * <p>It coordinates score, stage, firework, ad, and menu panels.
 */
public class ResultOverlayManager {
    /** Game instance. */
    public Game game;
    /** Level instance. */
    public Level level;
    /** State. */
    public ScoreRow lastRow;
    public ScoreRow bestRow;
    public StageResultPanel stageOverlay;
    /** Overlays. */
    public GameOverMenu gameOverMenu;
    public FireworkEffects fireworks;

    /** Create results UI controller bound to the provided level context. */
    public ResultOverlayManager(Game game, Level level) {
        this.game = game;
        this.level = level;

        lastRow = new ScoreRow(game, level, false);
        // Rows start at the right screen edge and the stage panel one panel width off the left
        // edge. The y values 1350 and 1190 match their tween end rows.
        lastRow.setPosition(ScreenScale.scaledReferenceWidth, 1350f);
        bestRow = new ScoreRow(game, level, true);
        bestRow.setPosition(ScreenScale.scaledReferenceWidth, 1190f);
        stageOverlay = new StageResultPanel(game, level);
        stageOverlay.setPosition(
            -stageOverlay.getPanelWidth(), 1190f);
        gameOverMenu = new GameOverMenu(game, level);
        fireworks = new FireworkEffects(game, level);
    }

    /** Draw all active overlays. */
    public void draw() {
        // Draw only; tweens and timers advance in updateOverlays.
        lastRow.render();
        bestRow.render();
        stageOverlay.render();
        gameOverMenu.draw();
        fireworks.draw();
    }

    /** Initiate dismissal animations for active panels. */
    public void clear() {
        // Each panel starts its own slide-out; the menu is hidden once its tween finishes.
        lastRow.markDismissed();
        bestRow.markDismissed();
        stageOverlay.hideMainPanel();
        hide();
        fireworks.stop();
    }

    /** Show score rows and firework celebration after completion. */
    public void refresh() {
        lastRow.showPanel(false);
        bestRow.showPanel(false);
        stageOverlay.showPanel(false);
        showGameOverOverlay();
        // Fireworks start only when the rank for this score is above the number of next-level
        // thresholds.
        if (game.getGameState().
            getNextLevel(level.getLevelNumber(),
                    level.getInput().getScore()) >
            level.getNextLevelCircles().size()) {
            fireworks.start();
        }
    }

    /** Display overlays when playing a focused challenge. */
    public void add(Challenge report) {
        lastRow.showPanel(true);
        bestRow.showAttempt(report);
        stageOverlay.showAttempt(report);
        showGameOverOverlay();
    }

    /** Show the ad panel when an ad is available, otherwise log why not. */
    public void showGameOverOverlay() {
        // The ad panel opens only when both conditions hold; otherwise the ad availability is
        // logged.
        if (game.isVersionChanged() &&
            game.getBanner().isAdAvailable()) {
            gameOverMenu.showAdPanel();
        } else {
            Gdx.app.log("GameOverOverlay",
                        "isAdAvailbale = " +
                        game.getBanner().isAdAvailable());
        }
    }

    /** Advance timed transitions. */
    public void updateOverlays(float dt) {
        lastRow.update(dt);
        bestRow.update(dt);
        stageOverlay.update(dt);
        gameOverMenu.update(dt);
        fireworks.updateFireworks(dt);
    }

    /** Slide the ad panel away; the banner hides when it finishes. */
    public void hide() {
        gameOverMenu.hideAdPanel();
    }

    /** Position overlays for the current layout offsets. */
    public void setBounds(float offsetX, float offsetY) {
        // offsetX is taken as the banner height and offsetY as the table bottom.
        gameOverMenu.placePanels(offsetX, offsetY);
    }
}
