/*
 * Completes a task with an AnnotatedResult over a PlayerDataBuffer. Both player-buffer hooks go to
 * one handler, so either reply gives the same outcome. Status 10003 passes control to
 * GamesClientImpl.handleResolution with the owner. Status 3 marks the result stale, 0 succeeds
 * plainly, and any other code fails the task. Each early exit closes the holder, while on success
 * the holder stays with the returned buffer.
 */
package games.callbacks;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.TaskCompletionSource;
import games.AnnotatedResult;
import games.GamesTaskUtil;
import games.PlayerDataBuffer;

public final class PlayerBufferCallback extends EmptyResultCallback {
  public final TaskCompletionSource taskSource;

  public final GamesClientImpl owner;

  public PlayerBufferCallback(GamesClientImpl owner, TaskCompletionSource taskSource) {
    this.owner = owner;
    this.taskSource = taskSource;
  }

  @Override 
  public final void onPlayerBufferLoaded(DataHolder encryptionHolder) {
    onPlayersLoaded(encryptionHolder);
  }

  @Override 
  public final void onPlayersLoaded(DataHolder playerBufferHolder) {
    int status = playerBufferHolder.getStatusCode();
    if (status == 10003) {
      GamesClientImpl.handleResolution(this.owner, this.taskSource);
      playerBufferHolder.close();
      return;
    } 
    boolean isStale = (status == 3);
    if (status != 0 && !isStale) {
      GamesTaskUtil.failWithStatus(this.taskSource, status);
      playerBufferHolder.close();
      return;
    } 
    PlayerDataBuffer buffer = new PlayerDataBuffer(playerBufferHolder);
    AnnotatedResult result = new AnnotatedResult(buffer, isStale);
    this.taskSource.setResult(result);
  }
}
