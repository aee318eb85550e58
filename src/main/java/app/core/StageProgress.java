/*
 * Reads the current level's star count and best score from the shared GameState and compares them
 * with that level's list in nextLevels. It holds no state of its own.
 */
package app.core;

/**
 * The active stage's progress (GameState.getStageProgress()): the nextLevel thresholds reached, and
 * the circles the best score still lacks to reach the next one.
 */
public class StageProgress {

  public GameState state;

  public StageProgress( GameState state_ ) {
    state = state_;
  }

  public int getCompletedCount() {
    return state.getLevelStars( state.getLevel() );
  }

  /**
   * With thresholds [5, 10], 1 star and a best of 7, 3 circles remain; 0 once all are reached.
   */
  public int getRemaining() {
    int stage = state.getLevel();
    // A star count at or past the list's size means every threshold is reached, and the check also
    // keeps the index below in range.
    if( getCompletedCount() >= state.nextLevels.get( stage ).size() ) {
      return 0;
    }
    return Math.max( 0, state.nextLevels.get( stage ).get( getCompletedCount() ) - state.getScore( stage ) );
  }
}
