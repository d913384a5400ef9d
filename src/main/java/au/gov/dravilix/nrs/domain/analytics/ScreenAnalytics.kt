package au.gov.dravilix.nrs.domain.analytics

/**
 * Screen analytics interface.
 */
interface ScreenAnalytics {
    /**
     * Each screen is reported by its fixed name.
     */
    fun set(screen: AnalyticsScreen)
}
