package au.gov.dravilix.nrs.domain.analytics

/**
 * Crash analytics interface.
 */
interface CrashAnalytics {
    /**
     * Takes a single unnamed string value.
     */
    fun set(value: String)
}
