// Stand-ins for Google Play services internals (play-services-base, -basement, -location, -measurement) that the
// parcel code in unnamed/ names: the safe-parcelable base and writer, the creators its parcelables declare, and
// the parcelables its creators build. A parcelable writes its fields with the ids its creator reads; parcels whose
// fields the code doesn't show (ResultDetails, ParcelRequest, Place, Details) are read by stepping over their body.
// What the creators build and nothing here reads keeps nothing.
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.function.IntFunction;
import java.util.function.Supplier;

import unnamed.gms.Payload;

abstract class ParcelableBase extends AbstractSafeParcelable {
}

final class ParcelWriter extends unnamed.gms.SharedUtils {
}

final class ParcelableIntWrapperCreator implements Parcelable.Creator<ParcelableIntWrapper> {
    @Override
    public ParcelableIntWrapper createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        Payload payload = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    payload = (Payload) SafeParcelReader.createParcelable(parcel, header, new AuthParcelCreator());
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableIntWrapper(code, payload);
    }

    @Override
    public ParcelableIntWrapper[] newArray(int size) {
        return new ParcelableIntWrapper[size];
    }
}

final class ParcelableRecordCreator implements Parcelable.Creator<ParcelableRecord> {
    @Override
    public ParcelableRecord createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String label = null;
        String title = null;
        String tag = null;
        long timestamp = 0;
        long sequence = 0;
        long duration = 0;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    tag = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    sequence = SafeParcelReader.readLong(parcel, header);
                    break;
                case 11:
                    duration = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    // the place (4) and the details (8, 10, 12) are stepped over
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableRecord(label, title, null, timestamp, enabled, tag, null, sequence, null, duration, null);
    }

    @Override
    public ParcelableRecord[] newArray(int size) {
        return new ParcelableRecord[size];
    }
}

abstract class Place extends ParcelableBase {
}

abstract class Details extends ParcelableBase {
}

/** A creator of a parcel whose fields are not read: it steps over the body. */
final class OpaqueCreator<T> implements Parcelable.Creator<T> {
    private final Supplier<T> factory;
    private final IntFunction<T[]> arrays;

    OpaqueCreator(Supplier<T> factory, IntFunction<T[]> arrays) {
        this.factory = factory;
        this.arrays = arrays;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
        return factory.get();
    }

    @Override
    public T[] newArray(int size) {
        return arrays.apply(size);
    }
}

abstract class OpaqueParcel extends ParcelableBase {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}

final class ResultDetails extends OpaqueParcel {
    static final Parcelable.Creator<ResultDetails> CREATOR = new OpaqueCreator<>(ResultDetails::new, ResultDetails[]::new);
}

final class ParcelRequest extends OpaqueParcel {
    static final Parcelable.Creator<ParcelRequest> CREATOR = new OpaqueCreator<>(ParcelRequest::new, ParcelRequest[]::new);
}

/** A connection result: version, status code, resolution and message. */
final class ResultParcel extends ParcelableBase {
    static final Parcelable.Creator<ResultParcel> CREATOR = new ConnectionResultCreator();
    private final int version;
    private final int statusCode;
    private final PendingIntent resolution;
    private final String message;

    ResultParcel(int version, int statusCode, PendingIntent resolution, String message) {
        this.version = version;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeInt(parcel, 2, statusCode);
        SafeParcelWriter.writeParcelable(parcel, 3, resolution, flags, false);
        SafeParcelWriter.writeString(parcel, 4, message, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

/** A sign-in response: version, connection result and account details (ResultCreator reads it). */
final class ResultData {
    ResultData(int version, ResultParcel result, ResultDetails details) {
    }
}

/** A location request update (ResultCreator2 reads it). */
final class ParcelRequestData {
    ParcelRequestData(int operation, ParcelRequest request, IBinder listener, PendingIntent pendingIntent,
            IBinder callback, IBinder resultCallback) {
    }
}

/** A result holding one Status (StatusParcelCreator reads it). */
final class StatusResult {
    StatusResult(Status status) {
    }
}

/** A certificate lookup answer: allowed, error message, status code (BoolStringIntCreator reads it). */
final class MixedPayload {
    MixedPayload(boolean allowed, String message, int statusCode) {
    }
}
