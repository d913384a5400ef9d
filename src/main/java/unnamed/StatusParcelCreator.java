/*
 * Rebuilds a StatusResult from a safe-parcel Parcel. A nested Status is read from field id 1 and
 * every other field is skipped; the status stays null when field 1 is absent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Status status = null;
        int n = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < n) {
            int n2 = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which is the field id.
            if ((char) n2 != 1) {
                SafeParcelReader.skipUnknownField(parcel, n2);
                continue;
            }
            // If field 1 appears more than once, the last one read is kept.
            status = SafeParcelReader.createParcelable(parcel, n2, Status.CREATOR);
        }
        // Throws a parse exception when the reads do not end exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, n);
        return new StatusResult(status);
    }

    @Override
    public final Object[] newArray(int n) {
        return new StatusResult[n];
    }
}
