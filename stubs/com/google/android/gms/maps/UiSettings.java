// Stand-in for the Google Maps SDK's UiSettings (play-services-maps, not served): the map's own controls. The
// stand-in map draws no controls, so it only keeps the flag (with its getter, for Kotlin's property syntax).
package com.google.android.gms.maps;

public final class UiSettings {
    boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
