/*
 * Copies at most the first player row into a PlayerEntity and completes the task with it in an
 * AnnotatedResult, flagged stale on status 3. Statuses other than 0 and 3 fail the task and close
 * the holder.
 */
package games.callbacks;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.tasks.TaskCompletionSource;
import games.AnnotatedResult;
import games.GamesTaskUtil;
import games.PlayerDataBuffer;

public final class PlayerCallback extends EmptyResultCallback {
  public final TaskCompletionSource taskSource;

  public PlayerCallback(TaskCompletionSource taskSource) {
    this.taskSource = taskSource;
  }

  @Override 
  public final void onPlayersLoaded(DataHolder playerHolder) {
    int status = playerHolder.getStatusCode();
    if (status != 0 && status != 3) {
      GamesTaskUtil.failWithStatus(this.taskSource, status);
      playerHolder.close();
      return;
    } 
    PlayerDataBuffer mPlayerBuffer = new PlayerDataBuffer(playerHolder);
    PlayerEntity entity = null;
    // The buffer is released in finally, so the entity has to be built inside the try. An empty
    // buffer leaves the entity null, and the task still succeeds with that null inside the result.
    try {
      if (mPlayerBuffer.getCount() > 0) {
        Player player = mPlayerBuffer.get(0);
        entity = new PlayerEntity(player);
      } 
    } finally {
      mPlayerBuffer.release();
    } 
    boolean isStale = (status == 3);
    AnnotatedResult result = new AnnotatedResult(entity, isStale);
    this.taskSource.setResult(result);
  }
}
