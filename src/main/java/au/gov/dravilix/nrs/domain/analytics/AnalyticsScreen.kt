/*
 * Singleton screen identifiers, each carrying a name, passed to ScreenAnalytics.set; the class is
 * open, so other screens can subclass it.
 */
package au.gov.dravilix.nrs.domain.analytics

open class AnalyticsScreen(
    val name: String
) {
    object Onboarding : AnalyticsScreen(name = "Onboarding")
    object Login : AnalyticsScreen(name = "Login")
    object Dial : AnalyticsScreen(name = "Dial")
    object Chat : AnalyticsScreen(name = "Chat")
    object About : AnalyticsScreen(name = "About")
    object Help : AnalyticsScreen(name = "Help")
    object DeleteAccount : AnalyticsScreen(name = "DeleteAccount")
}
