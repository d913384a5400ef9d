/*
 * Handles the result of the map's location-permission request. It records the grant as an
 * analytics user property and uses the location only when the permission is granted and location
 * services are on. That decision goes to analytics, the view model and the map. It then replaces
 * the broadcast receiver for location-provider changes with one built from the raw grant result.
 * mapCallback must be set before this runs, or an uninitialized-property exception is thrown.
 */
package unnamed;

import kotlin.Unit;

import android.content.IntentFilter;

import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent;
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent.Companion.Parameter.LocationTypeValue;
import au.gov.dravilix.nrs.domain.analytics.AnalyticsUserProperty;
import androidx.core.content.ContextCompat;
import au.gov.dravilix.nrs.ui.location.MapFragment;

import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MapPermissionResultListener extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final MapFragment fragment;

    public MapPermissionResultListener(MapFragment mapFragment) {
        super(1);
        this.fragment = mapFragment;
    }

    @Override // unnamed.Function1
    public Unit invoke(Boolean obj) {
        boolean z;
        AnalyticsEvent.Companion.Parameter.LocationTypeValue locationTypeValue;
        boolean booleanValue = obj.booleanValue();
        // The grant is recorded as given, whatever the state of location services.
        this.fragment.getMapAnalyticsHandler().propertyAnalytics.set(new AnalyticsUserProperty.LocationPermissionGranted(booleanValue));
        MapFragment mapFragment = this.fragment;
        // For example, a granted permission with location services off gives z false, so the map
        // is sent the default coordinates instead of the user's location.
        if (((LocationServicesMonitor) mapFragment.getLocationServicesProvider()).isLocationEnabled() && booleanValue) {
            z = true;
        } else {
            z = false;
        }
        MapAnalyticsHandler mapAnalyticsHandler = mapFragment.getMapAnalyticsHandler();
        if (z) {
            locationTypeValue = LocationTypeValue.SENT_DEFAULT_USER_LOCATION;
        } else {
            locationTypeValue = LocationTypeValue.SENT_DEFAULT_COORDINATES;
        }
        mapAnalyticsHandler.locationType = locationTypeValue;
        MapViewModel viewModel = mapFragment.getViewModel();
        // A null view model throws here, before any action is sent.
        Objects.requireNonNull(viewModel);
        viewModel.onAction(new LocationAvailabilityAction(z));
        MapCallback mapController = mapFragment.mapCallback;
        if (mapController != null) {
            mapController.setLocationEnabled(z);
            LocationServicesMonitor locationServicesMonitor = (LocationServicesMonitor) mapFragment.getLocationServicesProvider();
            // A new receiver replaces the one registered before.
            locationServicesMonitor.disableLocationServices();
            // The listener gets booleanValue, the grant alone, not the combined z.
            LocationProviderChangeListener changeListener = new LocationProviderChangeListener(booleanValue, mapFragment);
            locationServicesMonitor.providerChangedReceiver = new ProviderChangedReceiver(changeListener, locationServicesMonitor);
            // The receiver listens for both provider-change actions.
            IntentFilter intentFilter = new IntentFilter("android.location.PROVIDERS_CHANGED");
            intentFilter.addAction("android.intent.action.PROVIDER_CHANGED");
            // With RECEIVER_NOT_EXPORTED, the receiver takes only system broadcasts and the app's
            // own broadcasts.
            ContextCompat.registerReceiver(locationServicesMonitor.context, locationServicesMonitor.providerChangedReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            return Unit.INSTANCE;
        }
        // Reached only when mapCallback is null. The call throws, so the throw null after it never
        // runs.
        Intrinsics.throwUninitializedPropertyAccessException("mapController");
        throw null;
    }
}
