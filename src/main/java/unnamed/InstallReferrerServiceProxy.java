package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerServiceProxy extends BaseBinderProxy implements InstallReferrerService {
    public InstallReferrerServiceProxy(IBinder iBinder) {
        // The descriptor must match the interface descriptor of the remote service.
        super(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, bundle);
        // Transaction code 1 selects the remote method; the reply parcel is recycled once the
        // bundle is read.
        Parcel reply = transactAndRead(1, data);
        Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle2;
    }
}
