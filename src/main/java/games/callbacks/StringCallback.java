/*
 * Completes the task with the returned string when the status is 0. Any other code fails it
 * through GamesTaskUtil, so this callback accepts no non-zero code.
 */
package games.callbacks;

import com.google.android.gms.tasks.TaskCompletionSource;
import games.GamesTaskUtil;

public final class StringCallback extends EmptyResultCallback {
  public final TaskCompletionSource taskSource;

  public StringCallback(TaskCompletionSource taskSource) {
    this.taskSource = taskSource;
  }

  @Override 
  public final void onStringResult(int statusCode, String encodedPlayerId) {
    if (statusCode == 0) {
      this.taskSource.setResult(encodedPlayerId);
    } else {
      GamesTaskUtil.failWithStatus(this.taskSource, statusCode);
    } 
  }
}
