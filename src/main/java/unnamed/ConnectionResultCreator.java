package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionResultCreator implements Parcelable.Creator<ResultParcel> {

    @Override
    public final ResultParcel createFromParcel(Parcel source) {
        int end = SafeParcelReader.validateObjectHeader(source);
        int second = 0;
        int first = 0;
        PendingIntent pendingIntent = null;
        String text = null;

        while (source.dataPosition() < end) {
            int header = source.readInt();
            char key = (char) header;
            switch (key) {
                case '\u0001':
                    first = SafeParcelReader.readInt(source, header);
                    break;
                case '\u0002':
                    second = SafeParcelReader.readInt(source, header);
                    break;
                case '\u0003':
                    pendingIntent = SafeParcelReader.createParcelable(source, header, PendingIntent.CREATOR);
                    break;
                case '\u0004':
                    text = SafeParcelReader.createString(source, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(source, header);
            }
        }

        SafeParcelReader.ensureAtEnd(source, end);
        return new ResultParcel(first, second, pendingIntent, text);
    }

    @Override
    public final ResultParcel[] newArray(int size) {
        return new ResultParcel[size];
    }
}
