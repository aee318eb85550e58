/*
 * Wraps a snapshot-list holder in a SnapshotMetadataBuffer and completes the task with an
 * AnnotatedResult whose flag is true for status 3. Other non-zero statuses fail the task and close
 * the holder. On success the holder stays with the returned buffer.
 */
package games.callbacks;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.TaskCompletionSource;
import app.snapshot.SnapshotMetadataBuffer;
import games.AnnotatedResult;
import games.GamesTaskUtil;

public final class SnapshotBufferCallback extends EmptyResultCallback {
  public final TaskCompletionSource taskSource;

  public SnapshotBufferCallback(TaskCompletionSource taskSource) {
    this.taskSource = taskSource;
  }

  @Override 
  public final void onSnapshotsLoaded(DataHolder metadataHolder) {
    int status = metadataHolder.getStatusCode();
    boolean isStale = (status == 3);
    if (status != 0 && !isStale) {
      GamesTaskUtil.failWithStatus(this.taskSource, status);
      metadataHolder.close();
      return;
    } 
    SnapshotMetadataBuffer buffer = new SnapshotMetadataBuffer(metadataHolder);
    AnnotatedResult result = new AnnotatedResult(buffer, isStale);
    this.taskSource.setResult(result);
  }
}
