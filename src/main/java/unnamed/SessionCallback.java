/*
 * Binder interface that reports a session's lifecycle to a remote caller: start, result lists,
 * progress and finish. Each method can throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface SessionCallback extends IInterface {
    void onStarted(Bundle reportArgv) throws RemoteException;

    void onResults(List results) throws RemoteException;

    void onProgress(Bundle considerArgv, Bundle reportArgv) throws RemoteException;

    void onFinished(Bundle considerArgv, Bundle reportArgv) throws RemoteException;
}
