/*
 * Declares a metadata change that exposes a BitmapTeleporter through zza, with a Builder that
 * copies values from an existing SnapshotMetadata and builds a SnapshotMetadataChangeEntity.
 */
package app.snapshot;

import android.net.Uri;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;

public interface SnapshotMetadataChange {
    BitmapTeleporter zza();

    public final class Builder {
        public String a;
        public Long b;
        public Long c;
        public BitmapTeleporter d;
        public Uri e;

        /**
         * A b value of -1 becomes null. When G0 gives a non-null value d is cleared; otherwise d
         * keeps whatever it held before.
         */
        public Builder fromMetadata(SnapshotMetadata snapshotMetadata) {
            a = snapshotMetadata.getDescription();
            b = snapshotMetadata.C();
            c = snapshotMetadata.i0();
            if ((b == -1L)) {
                b = null;
            }
            e = snapshotMetadata.G0();
            if (e != null) {
                d = null;
            }
            return this;
        }

        public SnapshotMetadataChange build() {
            // Argument order is a, b, d, e, c, matching the order in which
            // SnapshotMetadataChangeCreator passes fields 1, 2, 5, 4 and 6.
            return new SnapshotMetadataChangeEntity(a, b, d, e, c);
        }
    }
}
