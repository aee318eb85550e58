package app.level;

import app.core.Game;

/**
 * A fixed ring of 100 reused particles; when the index wraps, the oldest slot is overwritten.
 */
public class TrailEmitter
{
	public Game game;

	public final int particleCount = 100;
	public TrailParticle[] particles = new TrailParticle[particleCount];

	public Player player;
	public final float minSpawnInterval = 0.005f;
	public final float maxSpawnInterval = 0.01f;
	public final float spawnRadius = 25;

	public float spawnCountdown; // Random countdown between new particle spawns.
	public int nextIndex = 0; // Index of the next particle to spawn.
	public boolean emitting; // Should we be emitting particles?

	public TrailEmitter(Game game, Level level, Player player)
	{
		this.game = game;
		this.player = player;

		for(int idx = 0; idx < particleCount; idx++)
		{
			particles[idx] = new TrailParticle(game, level);
		}
	}

	public void update(float delta)
	{
		// Should we be emitting particles?
		if(emitting)
		{
			spawnCountdown -= delta;

			// Spawns come 0.005 to 0.01 seconds apart.
			if(spawnCountdown <= 0)
			{
				// Advanced before spawning, so the first spawn uses slot 1.
				nextIndex++;

				if(nextIndex >= particleCount)
				{
					nextIndex = 0;
				}

				// Spawn a new particle (inside the player, in a 50x50 area)
				particles[nextIndex].spawn(player.getPosition().x - spawnRadius + game.getRandom().nextFloat() * spawnRadius * 2, player.getPosition().y - spawnRadius + game.getRandom().nextFloat() * spawnRadius * 2);

				// Randomise the amount of time to wait until the next spawn.
				spawnCountdown = game.getRandom().nextFloat() * minSpawnInterval + minSpawnInterval;
			}
		}

		// Every particle updates even when not emitting, so live ones keep fading.
		for(int idx = 0; idx < particleCount; idx++)
		{
			particles[idx].update(delta);
		}
	}
	
	public void shift(float offsetX, float offsetY)
	{
		// Dead particles move too, keeping their sprites aligned for their next spawn.
		for(int idx = 0; idx < particleCount; idx++)
		{
			particles[idx].move(offsetX, offsetY);
		}
	}

	public void draw()
	{
		for(int idx = 0; idx < particleCount; idx++)
		{
			particles[idx].draw();
		}
	}

	public void setEmitting(boolean isEmitting)
	{
		emitting = isEmitting;
	}

}
