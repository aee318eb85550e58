/*
 * Rebuilds a SnapshotEntity from a parcel: headers are read until the end position from K, field 1
 * becomes the metadata and field 3 the contents, each through its own CREATOR, and all other ids,
 * including 2, go to J.
 */
package app.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.snapshot.SnapshotContentsEntity;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;

public final class SnapshotCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SnapshotEntity[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = o6.a_2.K(parcel);
        SnapshotMetadataEntity snapshotMetadataEntity = null;
        SnapshotContentsEntity snapshotContentsEntity = null;
        // Missing fields stay null and a repeated id keeps the last value; u is called with the
        // same end value after the loop, before the entity is built.
        while (parcel.dataPosition() < end) {
            int header = o6.a_2.C(parcel);
            int fieldId = o6.a_2.v(header);
            if (fieldId != 1) {
                if (fieldId != 3) {
                    o6.a_2.J(parcel, header);
                } else {
                    snapshotContentsEntity = o6.a_2.o(parcel, header, SnapshotContentsEntity.CREATOR);
                }
            } else {
                snapshotMetadataEntity = o6.a_2.o(parcel, header, SnapshotMetadataEntity.CREATOR);
            }
        }
        o6.a_2.u(parcel, end);
        return new SnapshotEntity(snapshotMetadataEntity, snapshotContentsEntity);
    }
}
