/*
 * Parcelable that pairs an int code with a payload in the safe-parcel layout: an object header,
 * field 1 with the int, field 2 with the payload, then the header is closed. CREATOR reads it
 * back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.gms.Payload;

public final class ParcelableIntWrapper extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableIntWrapper> CREATOR = new ParcelableIntWrapperCreator();
    public final int code;
    public final Payload payload;

    public ParcelableIntWrapper(int code, Payload payload) {
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        int code = this.code;
        // field 1 header with a four-byte size
        parcel.writeInt(262145);
        parcel.writeInt(code);
        ParcelWriter.writeParcelable(parcel, 2, payload, flags, false);
        // Closing the header fills in the object's size, so it must come after every field is
        // written.
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
