/*
 * Presents the rows of a DataHolder as SnapshotMetadata. get wraps the inherited field a and the
 * index in a new SnapshotMetadataRef on every call, so nothing is cached and two calls for one
 * index give distinct objects.
 */
package app.snapshot;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataRef;

public final class SnapshotMetadataBuffer extends l6.a_2<SnapshotMetadata> {
    public SnapshotMetadataBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override // l6.a_2
    public final SnapshotMetadata get(int index) {
        return new SnapshotMetadataRef(this.a, index);
    }
}
