/*
 * Assembles a leaderboard-scores result from two holders. The first holder yields at most one
 * LeaderboardItem, and the second becomes a ScoreDataBuffer and supplies the status. Status 10003
 * passes the task to GamesClientImpl.handleResolution with the owner. Other codes besides 0 and 3
 * fail the task. Both holders are closed on these early exits.
 */
package games.callbacks;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.TaskCompletionSource;
import games.AnnotatedResult;
import games.GamesTaskUtil;
import games.LeaderboardClient;
import games.leaderboard.LeaderboardDataBuffer;
import games.leaderboard.LeaderboardItem;
import games.leaderboard.ScoreDataBuffer;

public final class LoadSnapshotCallback extends EmptyResultCallback {
  public final TaskCompletionSource taskSource;

  public final GamesClientImpl owner;

  public LoadSnapshotCallback(GamesClientImpl owner, TaskCompletionSource taskSource) {
    this.owner = owner;
    this.taskSource = taskSource;
  }

  @Override 
  public final void onLeaderboardScoresLoaded(DataHolder eventBufferHolder, DataHolder questBufferHolder) {
    // Only the second holder's status is read; the first holder's status code is never checked.
    int status = questBufferHolder.getStatusCode();
    boolean bool = status == 3;
    if (status == 10003) {
      GamesClientImpl.handleResolution(this.owner, this.taskSource);
      eventBufferHolder.close();
      questBufferHolder.close();
      return;
    } 
    if (status != 0 && !bool) {
      GamesTaskUtil.failWithStatus(this.taskSource, status);
      eventBufferHolder.close();
      questBufferHolder.close();
      return;
    } 
    LeaderboardItem metadataEntity = null;
    LeaderboardDataBuffer snapshotMetadataBuffer = new LeaderboardDataBuffer(eventBufferHolder);
    // The first row is frozen before the buffer is closed, so the result holds only that frozen
    // item. If freezing throws, a close error is attached as suppressed and the original error is
    // rethrown.
    try {
      if (snapshotMetadataBuffer.getCount() > 0)
        metadataEntity = ((LeaderboardItem)snapshotMetadataBuffer.get(0)).freeze(); 
    } catch (Throwable throwable) {
      try {
        snapshotMetadataBuffer.close();
      } catch (Throwable suppressed) {
        ExceptionUtil.addSuppressedException(throwable, suppressed);
      }
      throw throwable;
    } 
    snapshotMetadataBuffer.close();
    TaskCompletionSource taskCompletionSource = this.taskSource;
    // The second holder is not closed here because it stays inside the ScoreDataBuffer of the
    // result. bool marks status 3.
    AnnotatedResult result = new AnnotatedResult((new LeaderboardClient.ScoresResult((LeaderboardItem)metadataEntity, new ScoreDataBuffer(questBufferHolder))), bool);
    taskCompletionSource.setResult(result);
  }
}
