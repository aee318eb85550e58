/*
 * Completes a task with an AnnotatedResult over an AchievementDataBuffer, flagged when status is
 * 3. Any status other than 0 or 3 fails the task and closes the holder.
 */
package games.callbacks;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.TaskCompletionSource;
import games.AnnotatedResult;
import games.GamesTaskUtil;
import games.achievement.AchievementDataBuffer;

public final class ListCallback extends EmptyResultCallback {
  public final TaskCompletionSource taskSource;

  public ListCallback(TaskCompletionSource taskSource) {
    this.taskSource = taskSource;
  }

  @Override 
  public final void onAchievementsLoaded(DataHolder dataHolder) {
    int status = dataHolder.getStatusCode();
    if (status != 0 && status != 3) {
      GamesTaskUtil.failWithStatus(this.taskSource, status);
      dataHolder.close();
      return;
    } 
    AchievementDataBuffer buffer = new AchievementDataBuffer(dataHolder);
    // bool plays the same role as isStale in the sibling callbacks. On success the holder stays
    // with the buffer and is not closed.
    boolean bool = (status == 3);
    AnnotatedResult result = new AnnotatedResult(buffer, bool);
    this.taskSource.setResult(result);
  }
}
