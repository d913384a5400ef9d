/*
 * Rebuilds a Payload from a safe-parcel encoded Parcel. The object header gives the end position,
 * and a loop reads each field header and dispatches on its id to read an int or a nested
 * parcelable. Unknown ids are skipped, and the read is checked to finish exactly at that end. Any
 * field missing from the parcel keeps its default of 0 or null.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import unnamed.gms.Payload;

public final class AuthParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        GoogleSignInAccount account = null;
        int account_type = 0;
        Account account2 = null;
        int local_version = 0;

        // validateObjectHeader returns the absolute end position of this object's data, so the
        // loop stops at this object's boundary even if more data follows in the parcel.
        int parcelHeader = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < parcelHeader) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                // The ids map in order to the Payload constructor arguments: 1 is local_version, 2
                // is account2, 3 is account_type and 4 is account.
                case 1:
                    {
                        local_version = SafeParcelReader.readInt(parcel, header);
                    }
                    break;
                case 2:
                    {
                        account2 = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    }
                    break;
                case 3:
                    {
                        account_type = SafeParcelReader.readInt(parcel, header);
                    }
                    break;
                case 4:
                    {
                        account = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    }
                    break;
                default:
                    {
                    // The header also carries the field's size, which lets fields from a newer
                    // writer be skipped without breaking the read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        // Throws a parse exception if the reads did not end exactly at the header's end position.
        SafeParcelReader.ensureAtEnd(parcel, parcelHeader);
        return new Payload(local_version, account2, account_type, account);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array uses the Payload type because createFromParcel returns Payload objects.
        return new Payload[i];
    }
}
