package unnamed;

import com.google.android.gms.location.LocationResult;

/**
 * Hands the stored LocationResult to each callback passed in; b() does nothing.
 */
public final class LocationResultNotifier implements yv0.b {
    public final LocationResult result;

    public LocationResultNotifier(LocationResult result) {
        this.result = result;
    }

    /**
     * The callback must be a kw0, otherwise this throws ClassCastException.
     */
    @Override
    public final void a(Object callback) {
        ((kw0) callback).a(this.result);
    }

    @Override
    public final void b() {
    }
}
