package unnamed;

import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent;
import au.gov.dravilix.nrs.domain.analytics.EventAnalytics;
import au.gov.dravilix.nrs.domain.analytics.PropertyAnalytics;

public final class MapAnalyticsHandler {
    public final EventAnalytics eventAnalytics;
    public final PropertyAnalytics propertyAnalytics;
    public AnalyticsEvent.Companion.Parameter.LocationTypeValue locationType;

    public MapAnalyticsHandler(final EventAnalytics eventAnalytics, final PropertyAnalytics propertyAnalytics) {
        Objects2.checkNotNullParameter(eventAnalytics, "eventAnalytics");
        Objects2.checkNotNullParameter(propertyAnalytics, "propertyAnalytics");
        this.eventAnalytics = eventAnalytics;
        this.propertyAnalytics = propertyAnalytics;
        this.locationType = AnalyticsEvent.Companion.Parameter.LocationTypeValue.SENT_DEFAULT_COORDINATES;
    }
}
