/*
 * Shows the level's score, re-read and repositioned on every update.
 */
package game.ui;

import app.core.FontEntry;
import app.core.Game;
import app.core.ScreenScale;
import app.level.Level;

/**
 * Label that displays the current score in the top right corner.
 * 
 */
public class ScoreLabel extends TextButton {
    public Level level;

    public ScoreLabel(Game game, FontEntry font, Level level) {
        super(game, font);
        this.level = level;
        // Slower fade-in than the 0.15 default.
        showDuration = 0.5f;
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        setIntText(level.getInput().getScore());
        // Setting the score first lets getSize measure it, so x keeps the text's right end
        // targetFps in from the scaled width.
        setLabelPosition(
                ScreenScale.scaledReferenceWidth - getSize().width
                - ScreenScale.targetFps,
                ScreenScale.referenceHeight
                - getSize().height * 0.5f
                - ScreenScale.targetFps);
    }
}
