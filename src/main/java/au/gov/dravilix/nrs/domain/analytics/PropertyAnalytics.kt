/*
 * Accepts either a typed user property or a bare string value.
 */
package au.gov.dravilix.nrs.domain.analytics

/**
 * Property analytics interface.
 */
interface PropertyAnalytics {
    fun set(property: AnalyticsUserProperty)
    fun set(value: String)
}
