package unnamed;

import com.google.android.gms.location.LocationAvailability;

public final class LocationAvailabilityCallback implements ListenerContainer.LocationCallback {
    public LocationAvailabilityCallback(LocationAvailability locationAvailability) {}

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onResult(Object o) {
        // Any result that is not a LocationUpdateListener throws ClassCastException here.
        LocationUpdateListener listener = (LocationUpdateListener) o;
    }
}
