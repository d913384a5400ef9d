package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for {@link MixedPayload}.
 */
public final class BoolStringIntCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.r(parcel);
        int value = 0;
        boolean flag = false;
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    flag = SafeParcelReader.i(parcel, readInt);
                    break;
                case '\u0002':
                    str = SafeParcelReader.d(parcel, readInt);
                    break;
                case '\u0003':
                    value = SafeParcelReader.n(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.q(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.h(parcel, end);
        return new MixedPayload(flag, str, value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MixedPayload[size];
    }
}
