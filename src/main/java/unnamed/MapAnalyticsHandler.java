/*
 * Bundles the event tracker and property analytics that the map screen reports through. It also
 * holds a mutable location type, which every new handler starts at the default-coordinates value.
 */
package unnamed;

import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent;
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent.Companion.Parameter.LocationTypeValue;
import au.gov.dravilix.nrs.domain.analytics.EventAnalytics;
import au.gov.dravilix.nrs.domain.analytics.PropertyAnalytics;
import kotlin.jvm.internal.Intrinsics;

public final class MapAnalyticsHandler {
    public final EventAnalytics tracker;
    public final PropertyAnalytics propertyAnalytics;
    public AnalyticsEvent.Companion.Parameter.LocationTypeValue locationType;

    public MapAnalyticsHandler(final EventAnalytics eventAnalytics, final PropertyAnalytics propertyAnalytics) {
        Intrinsics.checkNotNullParameter(eventAnalytics, "eventAnalytics");
        Intrinsics.checkNotNullParameter(propertyAnalytics, "propertyAnalytics");
        this.tracker = eventAnalytics;
        this.propertyAnalytics = propertyAnalytics;
        // Until something reassigns it, the reported location type is that of default coordinates,
        // not a chosen place.
        this.locationType = LocationTypeValue.SENT_DEFAULT_COORDINATES;
    }
}
