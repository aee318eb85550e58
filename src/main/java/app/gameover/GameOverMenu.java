package app.gameover;

import app.core.Game;
import app.core.ScreenScale;
import app.level.BaseActor;
import app.level.Level;
import g3.Sprite;
import tween.PositionTween;
import u3.Interpolation;
import u3.Vector2;
import z3.Assets;

/**
 * GameOverMenu slides the ad button panel in and out after a run ends.
 *
 * <p>It drives two tweens: one that slides the panel into view and one that
 * slides it away again, hiding the game menu once it has left the screen.
 */
public class GameOverMenu extends BaseActor {
    /** Game instance. */
    public Game game;
    /** Sprite. */
    public Sprite upButton;
    /** Tween. */
    public PositionTween adPanel;
    /** Tween. */
    public PositionTween menuPanel;

    /** State. */
    public boolean adShowing = false;
    public final float slideInDuration = 0.15f;
    public final float slideOutDuration = 0.15f;
    public final float topMargin = 30f;
    public Vector2 positionGroup = new Vector2();

    /** Create overlay referencing the provided level context. */
    public GameOverMenu(Game game, Level level) {
        this.game = game;
        Assets assets = new Assets();
        assets.setAtlas(level.getAtlas());
        upButton = assets.getSprite("btnUp");
        upButton.place(ScreenScale.scaledReferenceWidth, 400f);
        // Runs after the sprite is set up; both tweens are bound to this actor.
        initPanels();
    }

    /** Move the up button and scroll the banner to match. */
    @Override
    public void setPosition(float x, float y) {
        positionGroup.set(x, y);
        upButton.setPosition(x, y);
        // The scroll is the distance of y below the top, less the 30 margin, as a share of the
        // reference height, times the screen height and truncated to int. When y is the reference
        // height minus 30 it is 0; at y = -30 it is the screen height.
        int newScrollY =
                (int)((ScreenScale.referenceHeight - y - topMargin) *
                        game.getBanner().getScreenHeight() /
                        ScreenScale.referenceHeight);
        game.getBanner().setScrollY(newScrollY - game.getBanner().getOffset());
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
        return positionGroup;
    }
    @Override
    public void addOffset(float x, float y) {}
    @Override
    public void onHit(float vel) {}
    @Override
    public void setSpeed(float s) {}
    @Override
    public void spin(float v) {}

    /** Advance panel tweens and hide the menu once it has slid away. */
    @Override
    public void update(float dt) {
        // Walks backwards so removing the finished tween does not skip the next entry. Only the
        // slide-out tween hides the menu and clears adShowing.
        for (int i = effects.size() - 1; i >= 0; i--) {
            if (effects.get(i).act(dt) && effects.get(i) == menuPanel) {
                effects.remove(effects.get(i));
                game.getBanner().hide();
                adShowing = false;
            }
        }
    }

    /** Draw the up button while the ad panel is showing. */
    public void draw() {
        if (adShowing) upButton.setColor(game.getBatch());
    }

    /** Slide the ad panel away; the menu is hidden when it finishes. */
    public void hideAdPanel() {
        // Both tweens are removed first so only one drives the position and the added one is never
        // listed twice.
        effects.remove(adPanel);
        effects.remove(menuPanel);
        menuPanel.start();
        effects.add(menuPanel);
    }

    /** Build the slide-in and slide-out tweens for the ad panels. */
    public final void initPanels() {
        adPanel = new PositionTween(this);
        menuPanel = new PositionTween(this);
        adPanel.setDuration(slideInDuration);
        menuPanel.setDuration(slideOutDuration);
        adPanel.setInterpolation(Interpolation.EASE_IN);
        menuPanel.setInterpolation(Interpolation.EASE_OUT);
        adPanel.setEnd(0f, 0f);
        menuPanel.setEnd(0f, ScreenScale.referenceHeight);
    }

    /** Position panels relative to banner height and table bottom. */
    public void placePanels(float bannerHeight, float tableBottom) {
        float cornerY = tableBottom + 60f;
        upButton.place(ScreenScale.scaledReferenceWidth, cornerY);
        // The slide-in stops 30 above the banner height.
        adPanel.setEnd(0f, bannerHeight - topMargin);
        // The parked position is skipped while the ad panel is showing, so a layout change does
        // not pull a visible panel off screen.
        if (!adShowing) {
            setPosition(0f,
                        ScreenScale.referenceHeight + cornerY);
        }
    }

    /** Slide the ad panel into view and reveal the ad icon. */
    public void showAdPanel() {
        effects.remove(adPanel);
        effects.remove(menuPanel);
        adPanel.start();
        effects.add(adPanel);
        game.getBanner().show();
        adShowing = true;
    }
}
