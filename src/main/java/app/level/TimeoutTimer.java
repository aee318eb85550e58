/*
 * Counts elapsed milliseconds against a limit taken from the game's time rules and reports a
 * timeout to those rules once the limit is reached. A timeout freezes the timer and starts a
 * countdown that update() drives through an expired phase and then a fade phase, and finally calls
 * clear() to restart counting. Time added while frozen is held in pendingTime and fed back through
 * addTime once the freeze ends and input is not done.
 */
package app.level;

import app.core.Game;

public class TimeoutTimer 
{
	public long elapsed = 0;
	public long lastElapsed = 0;
	public long timeLimit = 2000;
	public long pendingTime = 0;

	public boolean frozen;
	public boolean expired;

	public final float minOffset = 0.0f;
	public final float maxOffset = 0.0f;

	public final float warnThreshold = 3.0f;
	public final float fadeThreshold = 0.5f;

	public float remaining;

	public boolean slowMotion = false;

	public float speedScale = 1.0f;

	public Game game;
	public TapController input;


	public TimeoutTimer(Game game, TapController input)
	{
		frozen = false;
		expired = false;

		remaining = 0.0f;

		this.game = game;
		this.input = input;

		reset();
	}

	public final void checkTimeout()
	{
		if (elapsed >= timeLimit)
		{
			expire();
		}
	}

	public void addTime(int millis, boolean hit)
	{
		if (game.getGameState().getTimeRules().isEnabled() && !frozen)
		{
			// Time is dropped when the rules are disabled and the timer is not frozen.
			elapsed += millis;
			lastElapsed = elapsed;

			checkTimeout();
		}
		else if (frozen)
		{
			pendingTime += millis;
		}
	}

	public final void expire()
	{
		game.getGameState().getTimeRules().onTimeout();

		frozen = true;
		expired = false;
		// Countdown starts at 3.5 (3.0 + 0.5) in the same units as update's delta.
		remaining = warnThreshold + fadeThreshold;
	}

	public void reset()
	{
		clear();
		pendingTime = 0;
	}

	public final void clear()
	{
		lastElapsed = 0;
		elapsed = 0;
		speedScale = 1;

		frozen = false;
		expired = false;
		remaining = 0;

		timeLimit = game.getGameState().getTimeRules().getLimit();
	}

	public void update(float delta)
	{
		if (frozen)
		{
			remaining -= delta;

			if (remaining > warnThreshold + fadeThreshold)
			{
				if (slowMotion)
				{
					speedScale = 1.0f - (maxOffset - (remaining - fadeThreshold - warnThreshold)) * (1.0f - minOffset) / maxOffset;
				}
			}
			else if (remaining > fadeThreshold)
			{
				// For example, a remaining value of 2.0 lies between 0.5 and 3.5, so the timer
				// reports expired.
				expired = true;
			}
			else if (remaining > 0.0f)
			{
				if (slowMotion)
				{
					// Ramps the speed back up: with minOffset 0, a remaining value of 0.25 gives
					// 0.5, and 0 gives 1.
					speedScale = minOffset + (fadeThreshold - remaining) * (1.0f - minOffset) / fadeThreshold;
				}
			}
			else
			{
				clear();
			}
		}
		else if (pendingTime > 0 && !input.isDone())
		{
			// Going through addTime means the held time can itself trigger another timeout.
			addTime((int) pendingTime, false);
			pendingTime = 0;
		}
	}

	public long getElapsed()
	{
		return lastElapsed;
	}

	public boolean isFrozen()
	{
		return frozen;
	}

	public boolean isExpired()
	{
		return expired;
	}

}
