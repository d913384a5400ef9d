// Stand-in for Google Play services' SafeParcelWriter (play-services-basement) under the name the measurement
// parcel code calls it by: the object header takes its id from the caller; the fields go through the real writer.
package unnamed.gms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class SharedUtils {
    /** Writes the header of an object with the given id and returns where its body starts. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        // The high half marks a header whose size follows as the next int.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }
}
