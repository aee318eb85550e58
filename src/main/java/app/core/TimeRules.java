/*
 * Holds the fixed 2000 limit and reads the NEW_LAYOUT switch from the game's shop on every
 * isEnabled call, so a config change takes effect without a rebuild.
 */
package app.core;

import platform.ConfigSource;

/**
 * The rules of the NEW_LAYOUT meter (app.level.TimeoutTimer, GameState.getTimeRules()): it runs
 * only with NEW_LAYOUT on and fills at getLimit(); onTimeout() is told each time it fills.
 */
public class TimeRules {

  public final long limit = 2000;

  public GameState state;

  public TimeRules( GameState state_ ) {
    state = state_;
  }

  public boolean isEnabled() {
    return state.game.getShop().isEnabled( ConfigSource.NEW_LAYOUT );
  }

  public long getLimit() {
    return limit;
  }

  public void onTimeout() {
  }
}
