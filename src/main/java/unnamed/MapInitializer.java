package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the map for a fragment and replays pendingCallbacks once the map is ready.
 */
public final class MapInitializer extends ey<MapReadyEvent> {

    public final Fragment fragment;
    public MapCallback callback;
    public Activity activity;

    public final List<PendingCallback> pendingCallbacks = new ArrayList<PendingCallback>();

    public MapInitializer(Fragment fragment) {
        this.fragment = fragment;
    }

    public final void initialize() {
        // Runs only when activity and callback are both set and a is still null; otherwise the
        // call does nothing.
        if (activity == null || callback == null || a != null) {
            return;
        }

        try {
            boolean isForeground = sz0.a_4;
            synchronized (sz0.class) {
                sz0.a(activity, null, null);
            }

            RemoteMapService remoteMapService = vq2.a(activity, null);

            Activity activity = this.activity;
            wg0 attachFragmentResult = remoteMapService.create(new x71(activity));
            // The remote code may return null, in which case we stop here.
            if (attachFragmentResult == null) {
                return;
            }

            // The callback gets the ready event before any pending callbacks are replayed.
            callback.b(new MapReadyEvent(this.fragment, attachFragmentResult));
            // Run all pending callbacks.
            for (PendingCallback pendingCallback : pendingCallbacks) {
                a.a(pendingCallback);
            }

            // Cleared after the loop, not inside it, which would throw
            // ConcurrentModificationException; this also stops callbacks from being replayed
            // twice.
            pendingCallbacks.clear();


        } catch (RemoteException remoteException) {
            // The checked RemoteException is rethrown unchecked, so callers need no catch.
            throw new RuntimeRemoteException(remoteException);
        } catch (GooglePlayServicesNotAvailableException ignored) {
            // Without Play services nothing is initialized and no callbacks run.
        }
    }


}
