/*
 * Wraps a leaderboard DataHolder in a LeaderboardDataBuffer and completes the task with an
 * AnnotatedResult that carries the isStale flag. Status 0 and 3 succeed, and anything else fails
 * the task.
 */
package games.callbacks;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.TaskCompletionSource;
import games.AnnotatedResult;
import games.GamesTaskUtil;
import games.leaderboard.LeaderboardDataBuffer;

public final class DataHolderResultCallback extends EmptyResultCallback {
  public final TaskCompletionSource taskSource;

  public DataHolderResultCallback(TaskCompletionSource taskSource) {
    this.taskSource = taskSource;
  }

  @Override 
  public final void onLeaderboardsLoaded(DataHolder pageDataHolder) {
    int status = pageDataHolder.getStatusCode();
    boolean isStale = (status == 3);
    // The holder is closed only on failure. On success it is not closed here, because the buffer
    // built from it is what the result returns.
    if (status != 0 && !isStale) {
      GamesTaskUtil.failWithStatus(this.taskSource, status);
      pageDataHolder.close();
      return;
    } 
    LeaderboardDataBuffer buffer = new LeaderboardDataBuffer(pageDataHolder);
    AnnotatedResult result = new AnnotatedResult(buffer, isStale);
    this.taskSource.setResult(result);
  }
}
