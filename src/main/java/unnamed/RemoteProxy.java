/*
 * Serves as a base for Binder client proxies. obtainRequestParcel starts a request with the
 * interface token written first. transact or transactForResult then sends it synchronously with
 * flags 0 and rethrows any exception the remote side wrote into the reply. Both of them recycle
 * the request parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel transactForResult(int code, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, obtain, 0);
            obtain.readException();
            // The caller owns this reply, positioned just after the exception header, and must
            // recycle it.
            return obtain;
        } catch (RuntimeException e) {
            // On a runtime exception, including one rethrown by readException, the reply is
            // recycled before the exception propagates.
            obtain.recycle();
            throw e;
        } finally {
            // The request is recycled on every path, so the caller must not use it after this
            // call.
            parcel.recycle();
        }
    }

    public final Parcel obtainRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * For calls with no result: the reply is only checked for an exception and then recycled.
     */
    public final void transact(int code, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }
}
