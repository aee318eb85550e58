/*
 * Moves and draws the player each frame in one of two modes, chosen by launched. While seated, it
 * is placed on the rim of the active circle from that circle's angle, and its particle effects are
 * shifted as the circles scroll. Once launched, it moves straight along direction, and update
 * checks the screen edges and every other circle for contact. Leaving the screen ends the run
 * through the level's input with an edge code. Touching a circle calls landOn, which hands the
 * circle and contact angle to the level, updates the tap and combo counts and plays the landing
 * bursts.
 */
package app.level;

import app.core.Game;
import app.core.ScreenScale;
import audio.SoundEffect;
import graphics.Sprite;
import java.util.List;
import math.MathUtil;
import sound.AudioAsset;

/**
 * The player. It sits on the active circle's rim, turning with it, until launched. Then it flies
 * in a straight line at launchSpeed until it touches another circle or leaves the screen.
 */
public class Player
{
	public Game game;
	public Level level;
	/**
	 * getPosition returns this object itself, so callers see and share the live vector.
	 */
	public u3.Vector2 position;

	public float radius;
	public Sprite sprite;

	public ParticleBurst playerExplosion;

	public ParticleBurst jumpExplosion1;
	public ParticleBurst jumpExplosion2;
	public ParticleBurst jumpExplosion3;

	public boolean ready = true;

	/**
	 * True from launch until landOn, and it selects the flying or seated branch in update.
	 */
	public boolean launched = false;
	public u3.Vector2 direction = new u3.Vector2();
	public float launchSpeed = 1500;

	public u3.Vector2 previousPosition = new u3.Vector2();
	public TrailEmitter trail;

	public u3.Vector2 explosionPosition = new u3.Vector2();
	/**
	 * Centre of the active circle as of the last update. Its difference from the current centre is
	 * the scroll applied to jumpExplosion2, jumpExplosion3 and the trail.
	 */
	public u3.Vector2 platformPosition = new u3.Vector2();
	/**
	 * Centre of the circle that jumpExplosion1 was last aligned to; set at launch and after each
	 * shift.
	 */
	public u3.Vector2 lastPlatformPosition = new u3.Vector2();

	public SoundEffect impactWallSound;
	public SoundEffect timeoutSound;
	public SoundEffect jumpSound;
	public SoundEffect bounceSound;

	public boolean bouncing = false;

	/**
	 * launch sets this to 0, so the first update takes it below 0 and clears bouncing: bouncing
	 * stays true for a single update.
	 */
	public float bounceTimer = 0;

	/**
	 * Cleared by reset, so a new run starts without combo credit.
	 */
	public boolean bonusAtTakeoff = false;


	public Player(Game game, Level level)
	{
		this.game = game;
		this.level = level;
		position = new u3.Vector2();

		sprite = level.getAtlas().createSprite("player");
		// Half the sprite width. It both centres the sprite in setPosition and sets the collision
		// distance in update.
		radius = sprite.getWidth() * 0.5f;

		playerExplosion = new ParticleBurst(game, level, "playerExplosion", 3);

		// Three copies of one effect: the first fires at takeoff, the second and third along the
		// two tangents at landing.
		jumpExplosion1 = new ParticleBurst(game, level, "jumpExplosion", 1);
		jumpExplosion1.setInitialSpeed(700);
		jumpExplosion1.setGravity(3000);

		jumpExplosion2 = new ParticleBurst(game, level, "jumpExplosion", 1);
		jumpExplosion2.setInitialSpeed(700);
		jumpExplosion2.setGravity(3000);

		jumpExplosion3 = new ParticleBurst(game, level, "jumpExplosion", 1);
		jumpExplosion3.setInitialSpeed(700);
		jumpExplosion3.setGravity(3000);

		trail = new TrailEmitter(game, level, this);

		impactWallSound = new SoundEffect(game.getAssets().get("sound/impactWall.wav", AudioAsset.class));
		timeoutSound = new SoundEffect(game.getAssets().get("sound/timeout.wav", AudioAsset.class));
		jumpSound = new SoundEffect(game.getAssets().get("sound/jump.wav", AudioAsset.class));
		jumpSound.setGain(0.5f);

		bounceSound = new SoundEffect(game.getAssets().get("sound/land.wav", AudioAsset.class));
		bounceSound.setGain(0.5f);

		// Runs last because it needs the level's circles and radius, which are set above.
		reset();
	}

	public void draw()
	{
		// Draw order sets the layering: the jump bursts and trail go under the sprite, and the
		// death explosion goes on top.
		jumpExplosion1.draw();
		jumpExplosion2.draw();
		jumpExplosion3.draw();

		trail.draw();

		if(ready)
		{
			sprite.draw(game.getBatch());
		}

		playerExplosion.draw();
	}

	/**
	 * A code other than 0, 1 or 2 only hides the player, with no sound or explosion.
	 */
	public void onWallHit(int wall)
	{
		// Clearing ready hides the sprite in draw and stops trail emission in update.
		ready = false;

		// Wall 0 keeps the last step's direction. Wall 1 flips its vertical part and wall 2 its
		// horizontal part, so the burst bounces back off that edge. The step is position minus
		// previousPosition, one frame's movement.
		switch(wall)
		{
			case 0:
				game.getSoundEffects().play(timeoutSound);
				playerExplosion.launch(position, position.x - previousPosition.x, position.y - previousPosition.y);
				break;
			case 1:
				game.getSoundEffects().play(impactWallSound);
				playerExplosion.launch(position, position.x - previousPosition.x, -(position.y - previousPosition.y));
				break;
			case 2:
				game.getSoundEffects().play(impactWallSound);
				playerExplosion.launch(position, -(position.x - previousPosition.x), position.y - previousPosition.y);
				break;
		}
	}

	public void launch()
	{
		// Only one launch per flight; landOn clears launched.
		if(!launched)
		{
			launched = true;
			game.getSoundEffects().play(jumpSound);

			RingWheel currentCircle = level.getActiveCircle();
			float angle = currentCircle.getCurrentAngle();
			// Bonus state is captured at takeoff and decides in landOn whether the combo grows
			// or resets.
			bonusAtTakeoff = currentCircle.isBonusReady();
			float cosA = MathUtil.cos(angle);
			float sinA = MathUtil.sin(angle);

			jumpExplosion1.setColor(currentCircle.getRingColor());

			bouncing = true;
			bounceTimer = 0;

			// Baseline for the vertical shift applied to jumpExplosion1 in update.
			lastPlatformPosition.set(currentCircle.getCenter());
			jumpExplosion1.shift(0, 0);
			// The order is (sin, cos) rather than (cos, sin) because angles here are measured from
			// the +y axis, so angle 0 launches straight up.
			direction.set(sinA, cosA);
			// The burst starts on the rim, arcHalfWidth from the centre along the launch
			// direction.
			explosionPosition.set(currentCircle.getCenter().x + sinA * currentCircle.getArcHalfWidth(), currentCircle.getCenter().y + cosA * currentCircle.getArcHalfWidth());
			jumpExplosion1.launch(explosionPosition, direction.x, direction.y);

			currentCircle.stopSpinning();
		}
	}

	public void landOn(RingWheel circle)
	{
		launched = false;

		game.getSoundEffects().play(bounceSound);

		// From here position holds the unit vector from the circle centre to the player, not a
		// screen point. Because launched is now false, the next update seats the player on the rim
		// again.
		position.sub(circle.getCenter()).nor();

		// The angle from straight up, 0 to pi radians, is made negative on the left side. (1,0)
		// gives pi/2 and (-1,0) gives -pi/2.
		float impactAngle = (float) Math.acos(position.dot(0, 1));

		if(position.x < 0)
		{
			impactAngle *= -1;
		}

		level.moveTo(circle, impactAngle);
		level.getInput().addTap();

		if(bonusAtTakeoff)
		{
			level.getInput().addCombo();
		}
		else
		{
			level.getInput().resetCombo();
		}

		// Runs after the tap and combo changes, so the counts it checks include this landing.
		game.getAchievementTracker().checkAchievements(level.getLevelNumber(), level.getInput().getTapCount(), level.getInput().getComboCount());

		// position is now the unit direction from the centre, so this is the rim point facing the
		// player's arrival.
		explosionPosition.set(circle.getCenter().x + position.x * circle.getArcHalfWidth(), circle.getCenter().y + position.y * circle.getArcHalfWidth());
		platformPosition.set(circle.getCenter());

		// Rotating +90 and then -180 gives the two opposite tangents, one burst flying each way
		// along the rim.
		position.rotate(90.0f);

		jumpExplosion2.setColor(circle.getRingColor());
		jumpExplosion3.setColor(circle.getRingColor());

		jumpExplosion2.launch(explosionPosition, position.x, position.y);

		position.rotate(-180.0f);

		jumpExplosion3.launch(explosionPosition, position.x, position.y);
	}

	public void reset()
	{
		launched = false;
		bonusAtTakeoff = false;

		ready = true;

		RingWheel firstCircle = level.getCircles().get(0);

		if(firstCircle != null)
		{
			u3.Vector2 center = firstCircle.getCenter();
			float arc = firstCircle.getArcHalfWidth();
			// Angle 0 puts the player above the first circle, radius + arc from its centre, so
			// the sprite just touches the rim.
			float angle = 0;

			// At angle 0, sin gives 0 and cos gives 1. With the centre at (300, 500), arc 100 and
			// radius 20, the player goes to (300, 620).
			float newX = center.x + MathUtil.sin(angle) * (radius + arc);
			float newY = center.y + MathUtil.cos(angle) * (radius + arc);

			setPosition(newX, newY);
		}
	}

	public void setPosition(float x, float y)
	{
		// Saved before overwriting, so previousPosition is always the point one setPosition call
		// earlier.
		previousPosition.set(position);
		// The sprite's corner is offset by radius so it is centred on position.
		sprite.setPosition(x - radius, y - radius);
		position.set(x, y);
	}

	public void update(float delta)
	{
		if(!launched)
		{
			RingWheel currentCircle = level.getActiveCircle();

			if(currentCircle == null)
			{
				// Before any circle is active, the player rides the first circle.
				currentCircle = level.getFirstCircle();
			}

			if(currentCircle != null)
			{
				u3.Vector2 center = currentCircle.getCenter();
				float arc = currentCircle.getArcHalfWidth();
				float angle = currentCircle.getCurrentAngle();

				// Same placement as reset, but at the circle's current angle, so the player turns
				// with the circle.
				float newX = center.x + MathUtil.sin(angle) * (radius + arc);
				float newY = center.y + MathUtil.cos(angle) * (radius + arc);

				setPosition(newX, newY);

				RingWheel previousCircle = level.getPreviousCircle();

				if(previousCircle != null)
				{
					// Moves the effects by how far the circle moved vertically since last frame,
					// so they scroll with it. A centre going from y 400 to 380 shifts them by -20.
					jumpExplosion1.shift(0, previousCircle.getCenter().y - lastPlatformPosition.y);
					lastPlatformPosition.set(previousCircle.getCenter());
				}

				// The trail shifts with the active circle, so its existing particles keep their
				// place relative to the circles.
				jumpExplosion2.shift(0, currentCircle.getCenter().y - platformPosition.y);
				jumpExplosion3.shift(0, currentCircle.getCenter().y - platformPosition.y);
				trail.shift(0, currentCircle.getCenter().y - platformPosition.y);

				// Saved after the shifts, so next frame's shift covers only that frame's movement.
				platformPosition.set(currentCircle.getCenter());
			}
		}
		else
		{
			// At 1500 units per second, a 0.016 s frame moves 24 units.
			setPosition(position.x + direction.x * launchSpeed * delta, position.y + direction.y * launchSpeed * delta);

			// Bounds are checked after the move. The x test comes first, so an exit through a
			// corner reports 2.
			if(position.x < 0 || position.x > ScreenScale.scaledReferenceWidth)
			{
				// Code 2 for the left or right edge and 1 for top or bottom are the codes
				// onWallHit uses to flip the horizontal or vertical part.
				level.getInput().endRun(2);
			}
			else if(position.y < 0 || position.y > ScreenScale.referenceHeight)
			{
				level.getInput().endRun(1);
			}
			else
			{
				List<RingWheel> circles = level.getCircles();
				for(int idx = 0; idx < circles.size(); idx++)
				{
					RingWheel circle = circles.get(idx);
					// The circle just left is skipped because the player starts out touching it.
					if(circle != level.getActiveCircle())
					{
						float distance = circle.getCenter().dst(position);
						// Overlap means the centre distance is under arcHalfWidth plus the player
						// radius.
						if(distance < circle.getArcHalfWidth() + radius)
						{
							landOn(circle);
						}
					}
				}
			}
		}

		if(bouncing)
		{
			bounceTimer -= delta;
			if(bounceTimer <= 0)
			{
				bouncing = false;
			}
		}

		// The effects update in both modes, so bursts play out after a wall hit or a landing.
		playerExplosion.update(delta);

		jumpExplosion1.update(delta);
		jumpExplosion2.update(delta);
		jumpExplosion3.update(delta);

		// The trail spawns only while the player is visible; existing particles still fade.
		trail.setEmitting(ready);
		trail.update(delta);
	}

	/**
	 * After landOn and until the next update, this holds a rotated unit vector, not a screen
	 * point.
	 */
	public u3.Vector2 getPosition()
	{
		return position;
	}

}
