/*
 * Copies the first player-stats row into a PlayerStatsEntity and completes the task with it in an
 * AnnotatedResult, marked stale on status 3. Any other non-zero code fails the task and closes the
 * holder.
 */
package games.callbacks;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.stats.PlayerStats;
import com.google.android.gms.games.stats.PlayerStatsEntity;
import com.google.android.gms.tasks.TaskCompletionSource;
import games.AnnotatedResult;
import games.GamesTaskUtil;
import games.stats.PlayerStatsDataBuffer;

public final class PlayerStatsCallback extends EmptyResultCallback {
  public final TaskCompletionSource taskSource;

  public PlayerStatsCallback(TaskCompletionSource taskSource) {
    this.taskSource = taskSource;
  }

  @Override 
  public final void onPlayerStatsLoaded(DataHolder playerStatsHolder) {
    int status = playerStatsHolder.getStatusCode();
    if (status != 0 && status != 3) {
      GamesTaskUtil.failWithStatus(this.taskSource, status);
      playerStatsHolder.close();
      return;
    } 
    PlayerStatsDataBuffer mPlayerStatsBuffer = new PlayerStatsDataBuffer(playerStatsHolder);
    PlayerStatsEntity entity = null;
    // With zero rows the entity stays null and the task still succeeds, with a null value inside
    // the result.
    try {
      if (mPlayerStatsBuffer.getCount() > 0) {
        PlayerStats stats = mPlayerStatsBuffer.get(0);
        entity = new PlayerStatsEntity(stats);
      } 
    } catch (Throwable throwable) {
      try {
        mPlayerStatsBuffer.close();
      } catch (Throwable suppressed) {
        ExceptionUtil.addSuppressedException(throwable, suppressed);
      }
      throw throwable;
    } 
    mPlayerStatsBuffer.close();
    boolean isStale = (status == 3);
    AnnotatedResult result = new AnnotatedResult(entity, isStale);
    this.taskSource.setResult(result);
  }
}
