// Stand-ins for Play Core's service connection internals (com.google.android.play:core, not served): the task run
// against the bound service and the manager that holds the binding.
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.IInterface;
import android.util.Log;

abstract class ServiceTask {
    abstract void execute();
}

/** Holds the binding to a remote service. */
abstract class ServiceOwner {
    Context context;
    ServiceLogger logger;
    ServiceConnection connection;
    IInterface service;
    boolean bound;

    abstract void onUnbound();
}

final class ServiceLogger {
    void info(String message) {
        Log.i("PlayCore", message);
    }
}
