/*
 * Rebuilds a SnapshotMetadataEntity from a parcel. One switch maps field ids 1 to 15, except 4,
 * onto locals; the loop runs until the end position from K, and u is called with that end before
 * the entity is built.
 */
package app.snapshot;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;

public final class SnapshotMetadataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SnapshotMetadataEntity[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = o6.a_2.K(parcel);
        // Locals are named after their field ids. Object fields stay null and primitives stay 0,
        // 0.0f or false when their id is absent, and a repeated id keeps the last value.
        String stringField15 = null;
        GameEntity gameEntity = null;
        PlayerEntity playerEntity = null;
        String stringField3 = null;
        String stringField6 = null;
        String stringField7 = null;
        String stringField8 = null;
        String stringField12 = null;
        Uri uri = null;
        float floatField11 = 0.0f;
        long longField9 = 0;
        long longField10 = 0;
        long longField14 = 0;
        boolean booleanField13 = false;
        while (parcel.dataPosition() < end) {
            int header = o6.a_2.C(parcel);
            // Id 4 falls to default together with unknown ids and is handed to J.
            switch (o6.a_2.v(header)) {
                case 1:
                    gameEntity = o6.a_2.o(parcel, header, GameEntity.CREATOR);
                    break;
                case 2:
                    playerEntity = o6.a_2.o(parcel, header, PlayerEntity.CREATOR);
                    break;
                case 3:
                    stringField3 = o6.a_2.p(parcel, header);
                    break;
                case 5:
                    uri = o6.a_2.o(parcel, header, Uri.CREATOR);
                    break;
                case 6:
                    stringField6 = o6.a_2.p(parcel, header);
                    break;
                case 7:
                    stringField7 = o6.a_2.p(parcel, header);
                    break;
                case 8:
                    stringField8 = o6.a_2.p(parcel, header);
                    break;
                case 9:
                    longField9 = o6.a_2.G(parcel, header);
                    break;
                case 10:
                    longField10 = o6.a_2.G(parcel, header);
                    break;
                case 11:
                    floatField11 = o6.a_2.A(parcel, header);
                    break;
                case 12:
                    stringField12 = o6.a_2.p(parcel, header);
                    break;
                case 13:
                    booleanField13 = o6.a_2.w(parcel, header);
                    break;
                case 14:
                    longField14 = o6.a_2.G(parcel, header);
                    break;
                case 15:
                    stringField15 = o6.a_2.p(parcel, header);
                    break;
                default:
                    o6.a_2.J(parcel, header);
                    break;
            }
        }
        o6.a_2.u(parcel, end);
        // Argument order is not id order: the Uri from id 5 follows the id 3 string, and the id 15
        // string comes last, after id 14. Several parameters share the String and long types, so a
        // reordering would swap values without a compile error.
        return new SnapshotMetadataEntity(gameEntity, playerEntity, stringField3, uri, stringField6, stringField7, stringField8, longField9, longField10, floatField11, stringField12, booleanField13, longField14, stringField15);
    }
}
