/*
 * Treats a status-with-id reply as a void operation. Status 0 or 3003 completes the task with null
 * and ignores the id; any other code fails the task.
 */
package games.callbacks;

import com.google.android.gms.tasks.TaskCompletionSource;
import games.GamesTaskUtil;

public final class VoidCallback extends EmptyResultCallback {
  public final TaskCompletionSource taskSource;

  public VoidCallback(TaskCompletionSource taskSource) {
    this.taskSource = taskSource;
  }

  @Override 
  public final void onStatusWithId(int statusCode, String playerId) {
    if (statusCode != 0 && statusCode != 3003) {
      GamesTaskUtil.failWithStatus(this.taskSource, statusCode);
      return;
    } 
    this.taskSource.setResult(null);
  }
}
