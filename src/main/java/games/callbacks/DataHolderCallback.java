/*
 * Completes a task with a ScoreSubmission built from a score-submission DataHolder. Status 0 or 5
 * is accepted, and any other status fails the task. The holder is closed whichever way the method
 * ends.
 */
package games.callbacks;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.TaskCompletionSource;
import games.GamesTaskUtil;
import games.leaderboard.ScoreSubmission;

public final class DataHolderCallback extends EmptyResultCallback {
  public final TaskCompletionSource taskSource;

  public DataHolderCallback(TaskCompletionSource taskSource) {
    this.taskSource = taskSource;
  }

  @Override 
  public final void onScoreSubmitted(DataHolder metadataHolder) {
    int status = metadataHolder.getStatusCode();
    if (status != 0 && status != 5) {
      GamesTaskUtil.failWithStatus(this.taskSource, status);
      metadataHolder.close();
      return;
    } 
    try {
      ScoreSubmission appMetadata = new ScoreSubmission(metadataHolder);
      this.taskSource.setResult(appMetadata);
    } finally {
      metadataHolder.close();
    } 
  }
}
