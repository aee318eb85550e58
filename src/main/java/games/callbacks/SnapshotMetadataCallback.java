/*
 * Reads the first row of a snapshot-metadata holder into a SnapshotMetadataEntity and completes
 * the task with it. Only status 0 succeeds; any other code fails the task and closes the holder
 * before any buffer is made.
 */
package games.callbacks;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.gms.tasks.TaskCompletionSource;
import app.snapshot.SnapshotMetadataBuffer;
import games.GamesTaskUtil;

public final class SnapshotMetadataCallback extends EmptyResultCallback {
  public final TaskCompletionSource taskSource;

  public SnapshotMetadataCallback(TaskCompletionSource taskSource) {
    this.taskSource = taskSource;
  }

  @Override
  public final void onSnapshotMetadataLoaded(DataHolder metadataHolder) {
    SnapshotMetadataEntity snapshotMetadataEntity = null;
    int status = metadataHolder.getStatusCode();
    if (status != 0) {
      GamesTaskUtil.failWithStatus(this.taskSource, status);
      metadataHolder.close();
      return;
    } 
    SnapshotMetadataBuffer snapshotMetadataBuffer = new SnapshotMetadataBuffer(metadataHolder);
    try {
      // No rows is not a failure: the task succeeds with a null entity.
      if (snapshotMetadataBuffer.getCount() > 0) {
        SnapshotMetadata snapshotMetadata = snapshotMetadataBuffer.get(0);
        snapshotMetadataEntity = new SnapshotMetadataEntity(snapshotMetadata);
      } 
    } catch (Throwable throwable) {
      try {
        snapshotMetadataBuffer.close();
      } catch (Throwable suppressed) {
        ExceptionUtil.addSuppressedException(throwable, suppressed);
      }
      throw throwable;
    } 
    snapshotMetadataBuffer.close();
    this.taskSource.setResult(snapshotMetadataEntity);
  }
}
