/*
 * Rebuilds a SnapshotMetadataChangeEntity from a parcel by reading headers until the end position
 * from K and storing fields 1, 2, 4, 5 and 6 in locals; id 3 and any unknown id go to J.
 */
package app.snapshot;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;

public final class SnapshotMetadataChangeCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new SnapshotMetadataChangeEntity[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = o6.a_2.K(parcel);
        String stringField1 = null;
        Long longField2 = null;
        BitmapTeleporter bitmapTeleporter = null;
        Uri uri = null;
        Long longField6 = null;
        // The long fields are Long objects read through H, so an absent field reaches the
        // constructor as null rather than 0, as do a missing string, bitmap or Uri; a repeated id
        // keeps the last value.
        while (parcel.dataPosition() < end) {
            int header = o6.a_2.C(parcel);
            int fieldId = o6.a_2.v(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 4) {
                        if (fieldId != 5) {
                            if (fieldId != 6) {
                                o6.a_2.J(parcel, header);
                            } else {
                                longField6 = o6.a_2.H(parcel, header);
                            }
                        } else {
                            bitmapTeleporter = o6.a_2.o(parcel, header, BitmapTeleporter.CREATOR);
                        }
                    } else {
                        uri = o6.a_2.o(parcel, header, Uri.CREATOR);
                    }
                } else {
                    longField2 = o6.a_2.H(parcel, header);
                }
            } else {
                stringField1 = o6.a_2.p(parcel, header);
            }
        }
        o6.a_2.u(parcel, end);
        // Constructor order differs from field-id order: the bitmap from id 5 comes before the Uri
        // from id 4.
        return new SnapshotMetadataChangeEntity(stringField1, longField2, bitmapTeleporter, uri, longField6);
    }
}
