/*
 * Rebuilds a ResultData from a safe parcel. It reads tagged fields until the end position given by
 * the object header, then checks that it stopped exactly there. Field 1 is an int, field 2 a
 * ResultParcel and field 3 a ResultDetails. A field that is absent keeps its default of 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        int i = 0;
        ResultParcel resultParcel = null;
        ResultDetails details = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id. The full
            // header is still passed on so the reader knows the field size.
            switch ((char) header) {
                case 1:
                    i = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    resultParcel = SafeParcelReader.createParcelable(in, header, ResultParcel.CREATOR);
                    break;
                case 3:
                    details = SafeParcelReader.createParcelable(in, header, ResultDetails.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so parcels carrying extra
                    // fields still parse.
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new ResultData(i, resultParcel, details);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResultData[size];
    }
}
