package game.ui;

import app.core.Game;
import app.core.ScreenScale;
import app.level.Level;
import app.level.ParticleBurst;
import app.menu2.LevelMenuItem;
import graphics.Sprite;

/**
 * Progress display drawn as row of glowing and blank leds on the main menu.
 *
 */
public class LevelProgress {

    public Sprite onLed;
    public Sprite offLed;

    public int litCount = 0;
    public boolean enabled;

    public Game game;
    public Level level;
    public LevelMenuItem stageSelector;

    public ParticleBurst explosion;
    public u3.Vector2 point = new u3.Vector2();

    public float y;

    public LevelProgress(Game game, Level level, LevelMenuItem stageSelector) {
        super();
        this.game = game;
        this.level = level;
        this.stageSelector = stageSelector;

        enabled = true;
        this.offLed = level.getAtlas().createSprite("ledOff");
        this.onLed = level.getAtlas().createSprites("ledOn0").first();

        explosion = new ParticleBurst(game, level, "levelUpExplosion", 3);
        explosion.setInitialSpeed(1500);
    }

    public void updateLeds() {
        for(int i = 0; i < 10; i++) {
            // onLed and offLed are single sprites, moved and drawn once for each LED position.
            Sprite led = onLed;
            // LED i is lit when i <= litCount. So litCount 0 lights the first LED, and litCount 3
            // lights four.
            if (i > litCount) {
                led = offLed;
            }

            // x starts at the ScreenScale.targetFps margin and steps by the LED width plus a 10 px
            // gap.
            led.setPosition(ScreenScale.targetFps + (led.getWidth() + 10) * i, y);
            led.draw(game.getBatch());
        }

        explosion.draw();
    }

    public final void moveToNext() {
        int nextPos = litCount + 1;
        // Aims at the centre of the LED after litCount. The y value comes from referenceHeight,
        // not from the current y field.
        point.set(ScreenScale.targetFps + (onLed.getWidth() + 10) * nextPos + onLed.getWidth() * 0.5f, 
                ScreenScale.referenceHeight 
                - onLed.getHeight() 
                - ScreenScale.targetFps
                + onLed.getHeight() * 0.5f);
            explosion.launch(point, 1, -0.5f);
    }

    public void update(float deltaTime) {
        // This runs before litCount is refreshed, so it compares the previous frame's count with
        // level progress. A burst launches on each frame while the count lags.
        if (litCount < level.getProgress()) {
            moveToNext();
        }

        if (enabled) {
            litCount = game.getGameState().getLevelStars(level.getLevelNumber());
        } else {
            litCount = level.getProgress();
        }

        explosion.update(deltaTime);

        // If the stage selector is overlapping, move the leds above it
        float topPoint = ScreenScale.referenceHeight;
        if (!level.hasLevelData()) {
            topPoint = stageSelector.getY();
        }
        // Uses the lower of two positions: one anchored to the top, and one just below topPoint.
        // Without level data, topPoint is the stage selector's bottom edge.
        y = Math.min(
                ScreenScale.referenceHeight
                - onLed.getHeight()
                - ScreenScale.targetFps,
                topPoint
                - onLed.getHeight()
                - 10
                + ScreenScale.targetFps);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
