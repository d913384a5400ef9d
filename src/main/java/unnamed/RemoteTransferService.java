package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface. Both calls cross processes and throw RemoteException when the remote side
 * fails.
 */
public interface RemoteTransferService extends IInterface {

  int getValue() throws RemoteException;

  ObjectWrapper getWrapper() throws RemoteException;

}
