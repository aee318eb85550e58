/*
 * Turns snapshot-open replies into task outcomes. onSnapshotOpened builds a SnapshotEntity from
 * the first metadata row and the contents, then acts on the status. It either succeeds with a
 * SnapshotOrConflict holding that snapshot, fails with a SnapshotUnavailableException carrying the
 * metadata for 4002, or fails through GamesTaskUtil. onSnapshotConflict builds local and remote
 * SnapshotEntity objects from the first two rows and succeeds with a SnapshotOrConflict that holds
 * only the conflict. Both methods close the metadata buffer before completing the task.
 */
package games.callbacks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.gms.tasks.TaskCompletionSource;
import app.snapshot.SnapshotMetadataBuffer;
import games.GamesStatus;
import games.GamesTaskUtil;
import games.SnapshotConflict;
import games.SnapshotOrConflict;
import games.SnapshotUnavailableException;

public final class SnapshotCallback extends EmptyResultCallback {
  public final TaskCompletionSource taskSource;

  public SnapshotCallback(TaskCompletionSource taskSource) {
    this.taskSource = taskSource;
  }

  @Override 
  public final void onSnapshotOpened(DataHolder metadataHolder, Contents contents) {
    int status = metadataHolder.getStatusCode();
    // The entity is assembled before the status is checked, even for failing statuses, so that the
    // 4002 branch below can use its metadata.
    SnapshotMetadataBuffer snapshotMetadataBuffer = new SnapshotMetadataBuffer(metadataHolder);
    SnapshotEntity snapshotEntity = null;
    try {
      if (snapshotMetadataBuffer.getCount() > 0) {
        SnapshotMetadata snapshotMetadata = snapshotMetadataBuffer.get(0);
        SnapshotMetadataEntity snapshotMetadataEntity = new SnapshotMetadataEntity(snapshotMetadata);
        SnapshotContentsEntity snapshotContentsEntity = new SnapshotContentsEntity(contents);
        snapshotEntity = new SnapshotEntity(snapshotMetadataEntity, snapshotContentsEntity);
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
    // Status 0 succeeds even when the buffer had no rows, leaving a null snapshot in the result.
    if (status == 0) {
      SnapshotOrConflict result = new SnapshotOrConflict(snapshotEntity, null);
      this.taskSource.setResult(result);
      return;
    } 
    // 4002 becomes a SnapshotUnavailableException only when metadata was read. Without metadata,
    // control falls through to the generic failure below.
    if (status == 4002) {
      if (snapshotEntity != null && snapshotEntity.getMetadata() != null) {
        Status statusValue = GamesStatus.create(4002);
        SnapshotMetadata draft = snapshotEntity.getMetadata();
        SnapshotUnavailableException exception = new SnapshotUnavailableException(statusValue, draft);
        this.taskSource.setException(exception);
        return;
      } 
    } 
    GamesTaskUtil.failWithStatus(this.taskSource, status);
  }

  @Override 
  public final void onSnapshotConflict(DataHolder snapshotHolder, String conflictId, Contents localContents, Contents remoteContents, Contents outcomeContents) {
    SnapshotEntity contents = null;
    SnapshotEntity local = null;
    SnapshotMetadataBuffer snapshotMetadataBuffer = new SnapshotMetadataBuffer(snapshotHolder);
    try {
      // Row 0 is taken as the local snapshot and row 1 as the conflicting one, so both rows are
      // needed. A missing id or outcome also ends the task with null and leaves local null for the
      // check below.
      if (snapshotMetadataBuffer.getCount() < 2 || conflictId == null || outcomeContents == null) {
        this.taskSource.setResult(null);
      } else {
        SnapshotMetadata localMeta = snapshotMetadataBuffer.get(0);
        SnapshotMetadataEntity localEntity = new SnapshotMetadataEntity(localMeta);
        SnapshotContentsEntity localContentsEntity = new SnapshotContentsEntity(localContents);
        local = new SnapshotEntity(localEntity, localContentsEntity);
        SnapshotMetadata conflictMeta = snapshotMetadataBuffer.get(1);
        SnapshotMetadataEntity conflictEntity = new SnapshotMetadataEntity(conflictMeta);
        SnapshotContentsEntity conflictContentsEntity = new SnapshotContentsEntity(remoteContents);
        contents = new SnapshotEntity(conflictEntity, conflictContentsEntity);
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
    // Nothing was built: the null result has already been delivered.
    if (local == null)
      return;
    // Reaching this point means outcomeContents was non-null, because the null case left local
    // unset and returned above.
    SnapshotContentsEntity outcome = new SnapshotContentsEntity(outcomeContents);
    SnapshotConflict resolution = new SnapshotConflict(local, conflictId, contents, outcome);
    SnapshotOrConflict result = new SnapshotOrConflict(null, resolution);
    this.taskSource.setResult(result);
  }
}
