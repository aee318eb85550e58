/*
 * A trail particle that is placed at a position, then fades and grows each update until its life
 * runs out, and is drawn only while life is positive.
 */
package app.level;

import app.core.Game;
import graphics.Sprite;

public class TrailParticle
{
	public Game game;

	public Sprite sprite;

	public float life = 0; // Remaining visibility.

	public final float fadeRate = 0.5f;
	public final float maxLife = 0.15f;
	public final float size = 30;

	public TrailParticle(Game game, Level level)
	{
		this.game = game;

		sprite = level.getAtlas().createSprite("trace");
	}

	public void spawn(float x, float y)
	{
		life = maxLife;
		sprite.setPosition(x, y);
	}

	public void draw()
	{
		if(life > 0)
		{
			sprite.draw(game.getBatch());
		}

	}

	public void update(float delta)
	{
		if(life > 0)
		{
			// At rate 0.5, a full life of 0.15 lasts 0.3 units of delta.
			life -= delta * fadeRate;
		}

		if(life > 0)
		{
			sprite.setAlpha(life);
			// Scale grows from 1 at full life, through 15.5 at half life, towards 30 near zero.
			sprite.setScale((1 - life / maxLife) * (size - 1) + 1);
		}
	}

	public void move(float offsetX, float offsetY)
	{
		sprite.setPosition(sprite.getX() + offsetX, sprite.getY() + offsetY);
	}

}
