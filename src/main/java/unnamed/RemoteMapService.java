package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface to a remote map service. Any call can throw RemoteException when the remote
 * side fails.
 */
public interface RemoteMapService extends IInterface {
    void initialize(ObjectWrapper wrapper, int value) throws RemoteException;

    MapDelegate createMapDelegate(ObjectWrapper wrapper) throws RemoteException;

    int getVersion() throws RemoteException;

    CameraFactory getCameraFactory() throws RemoteException;

    IconFactory getIconFactory() throws RemoteException;

    void initializeWithMode(ObjectWrapper wrapper, int mode) throws RemoteException;
}
