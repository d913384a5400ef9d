package au.gov.dravilix.nrs.domain.analytics

/**
 * Event analytics interface.
 */
interface EventAnalytics {
    /**
     * How the event is reported is left to implementations.
     */
    fun track(event: AnalyticsEvent)
}
