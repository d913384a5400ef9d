/*
 * Rebuilds a ParcelRequestData from a safe-parcel encoding. The header check gives the end
 * position, then tagged fields are read until that position, each routed by its id. Fields that
 * are absent keep their defaults: status 1 and null for the others. Unknown ids are skipped, and
 * the final check confirms that reading stopped exactly at the end.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int p = SafeParcelReader.validateObjectHeader(parcel);
        // Used when the parcel has no field 1.
        int statusCode = 1;
        ParcelRequest result = null;
        IBinder stream = null;
        PendingIntent connection = null;
        IBinder callback = null;
        IBinder stub = null;
        while (parcel.dataPosition() < p) {
            int i = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id; the full
            // header int is still passed to each reader.
            switch ((char) i) {
                case 1:
                    statusCode = SafeParcelReader.readInt(parcel, i);
                    break;
                case 2:
                    result = SafeParcelReader.createParcelable(parcel, i, ParcelRequest.CREATOR);
                    break;
                case 3:
                    stream = SafeParcelReader.readIBinder(parcel, i);
                    break;
                case 4:
                    connection = SafeParcelReader.createParcelable(parcel, i, PendingIntent.CREATOR);
                    break;
                case 5:
                    callback = SafeParcelReader.readIBinder(parcel, i);
                    break;
                case 6:
                    stub = SafeParcelReader.readIBinder(parcel, i);
                    break;
                default:
                    // Unknown ids are skipped using the size in their header, so the fields after
                    // them still parse.
                    SafeParcelReader.skipUnknownField(parcel, i);
                    break;
            }
        }
        // Fails if the read position did not land exactly on the end position from the object
        // header.
        SafeParcelReader.ensureAtEnd(parcel, p);
        return new ParcelRequestData(statusCode, result, stream, connection, callback, stub);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of length i whose entries are all null.
        return new ParcelRequestData[i];
    }
}
