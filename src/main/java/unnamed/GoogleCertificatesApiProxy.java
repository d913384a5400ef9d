package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy. Transaction codes 5, 6 and 7 and the argument order must match the remote
 * interface.
 */
public final class GoogleCertificatesApiProxy extends BinderProxyBase implements CertificatesApi {
    public GoogleCertificatesApiProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final boolean verifyCertificate(VerificationQuery request, WrappedObject callback) throws RemoteException {
        Parcel data = obtainData();
        int i = ParcelHelper.MARKER;
        // The 1 marks a non-null parcelable ahead of its contents.
        data.writeInt(1);
        request.writeToParcel(data, 0);
        ParcelHelper.writeBinder(data, callback);
        Parcel reply = transact(5, data);
        // Any non-zero reply int counts as true.
        boolean result = reply.readInt() != 0;
        // The reply is recycled only after every value has been read from it.
        reply.recycle();
        return result;
    }

    @Override
    public final CertificateResponse fetchCertificate(CertificateRequest request) throws RemoteException {
        Parcel data = obtainData();
        int live = ParcelHelper.MARKER;
        data.writeInt(1);
        request.writeToParcel(data, 0);
        Parcel reply = transact(6, data);
        CertificateResponse response = ParcelHelper.readParcelable(reply, CertificateResponse.CREATOR);
        reply.recycle();
        return response;
    }

    @Override
    public final boolean isGoogleSigned() throws RemoteException {
        // No arguments are written; only the interface token from obtainData is sent.
        Parcel reply = transact(7, obtainData());
        int i = ParcelHelper.MARKER;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }
}
