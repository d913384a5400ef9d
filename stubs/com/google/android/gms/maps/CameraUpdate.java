// Stand-in for the Google Maps SDK's CameraUpdate (play-services-maps, not served): a camera move that
// GoogleMap.moveCamera/animateCamera apply, made by CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    /** NaN keeps the current zoom. */
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
