/*
 * Turns a status-and-id reply into a Boolean task result. Status 0 gives false and 3003 gives
 * true, the id is ignored, and any other code fails the task through GamesTaskUtil.
 */
package games.callbacks;

import com.google.android.gms.tasks.TaskCompletionSource;
import games.GamesTaskUtil;

public final class BooleanCallback extends EmptyResultCallback {
  public final TaskCompletionSource taskSource;

  public BooleanCallback(TaskCompletionSource taskSource) {
    this.taskSource = taskSource;
  }

  @Override 
  public final void onStatusWithId(int statusCode, String pushId) {
    if (statusCode != 0 && statusCode != 3003) {
      GamesTaskUtil.failWithStatus(this.taskSource, statusCode);
      return;
    } 
    boolean result = (statusCode == 3003);
    this.taskSource.setResult(result);
  }
}
