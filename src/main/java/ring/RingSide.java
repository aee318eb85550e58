/*
 * Draws one sprite repeatedly in a vertical column at x 0, or at the scaled reference width for
 * the right side. update reduces the y of the active circle, or of the first circle when none is
 * active, to an offset in [0, spacing). draw tiles the sprite from one spacing below that offset
 * to one spacing past the screen top. update must run before draw for the column to follow the
 * circles.
 */
package ring;

import app.core.Game;
import app.core.ScreenScale;
import app.level.Level;
import app.level.RingWheel;

/**
 * A column of rings along the left or right screen edge, half off screen. It scrolls with the
 * circles: its rings keep their distance to the active circle (the first one before a run), so
 * they move down as the circles do after each jump.
 */
public class RingSide {
	public Game game;
	public Level level;
	public boolean isLeft;

	public g3.Sprite ring;

	// A third of the 990 units between the ring rows 1 and 2 of RingWheel, so the column does not
	// jump when the next circle becomes the active one.
	public final float spacing = 330;
	public float offset = 0;

	public RingSide(Game game, Level level, boolean isLeft) {
		this.game = game;
		this.level = level;
		this.isLeft = isLeft;

		ring = level.getAtlas().createSprite("circleInactiveBlack");
		ring.setOriginCenter();
		ring.setScale(0.5f);
	}

	public void update(float delta) {
		RingWheel circle = level.getActiveCircle();
		if(circle == null) {
			circle = level.getFirstCircle();
		}
		// Kept in [0, spacing) for circles below the screen bottom too.
		offset = ((circle.getPosition().y % spacing) + spacing) % spacing;
	}

	public void draw() {
		float x = 0;
		if(isLeft == false) {
			x = ScreenScale.scaledReferenceWidth;
		}

		// Starting one spacing below and ending one past the height leaves no gap at either edge;
		// with offset 40 the rows fall at -290, 40, 370 and so on.
		for(float y = offset - spacing; y < ScreenScale.referenceHeight + spacing; y += spacing) {
			// Subtracting half the width and height centres the sprite on (x, y).
			ring.setPosition(x - ring.getWidth() * 0.5f, y - ring.getHeight() * 0.5f);
			ring.draw(game.getBatch());
		}
	}
}
