/*
 * Analytics user properties as name/value string pairs, where each subclass fixes the name and
 * turns its typed input into the value text. Boolean inputs become fixed words such as
 * Enabled/Disabled or Granted/Denied, and the relay type maps its enum to a label, so property
 * callers never build these strings themselves.
 */
package au.gov.dravilix.nrs.domain.analytics

sealed class AnalyticsUserProperty(val name: String, val value: String) {
    class CampaignId(value: String) : AnalyticsUserProperty(name = "CampaignID", value = value)

    class RelayType(value: Companion.RelayTypeValue) :
        AnalyticsUserProperty(name = "RelayType", value = value.value) {
        companion object {
            /**
             * Each label is what becomes the property value, for example EMERGENCY_CHAT yields
             * "Chat-Emergency".
             */
            enum class RelayTypeValue(val value: String) {
                CHAT("Chat"),
                EMERGENCY_CHAT("Chat-Emergency"),
                HELPDESK_CHAT("Chat-Helpdesk")
            }
        }
    }

    class RelaySessionId(value: String) :
        AnalyticsUserProperty(name = "RelaySessionID", value = value)

    class ScreenReaderEnabled(value: Boolean) :
        AnalyticsUserProperty(name = "ScreenReader", value = if (value) "Enabled" else "Disabled")

    class LocationPermissionGranted(value: Boolean) :
        AnalyticsUserProperty(
            name = "LocationPermission",
            value = if (value) "Granted" else "Denied"
        )

    class LocationServicesEnabled(value: Boolean) :
        AnalyticsUserProperty(name = "LocationServices", value = if (value) "Enabled" else "Disabled")
}
