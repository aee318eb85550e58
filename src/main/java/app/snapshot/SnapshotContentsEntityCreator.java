/*
 * Rebuilds a SnapshotContentsEntity from a parcel by walking field headers until the end position
 * from K. Only field 1 is kept, read as Contents through its CREATOR, and every other header is
 * handed to J.
 */
package app.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;

public final class SnapshotContentsEntityCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SnapshotContentsEntity[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = o6.a_2.K(parcel);
        Contents contents = null;
        // If field 1 is absent the entity gets null contents; if it repeats, the last value wins.
        while (parcel.dataPosition() < end) {
            int header = o6.a_2.C(parcel);
            if (o6.a_2.v(header) != 1) {
                o6.a_2.J(parcel, header);
            } else {
                contents = o6.a_2.o(parcel, header, Contents.CREATOR);
            }
        }
        o6.a_2.u(parcel, end);
        return new SnapshotContentsEntity(contents);
    }
}
