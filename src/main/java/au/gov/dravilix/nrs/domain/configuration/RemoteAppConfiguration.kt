/*
 * Read-only remote settings: chat relays, minimum version and optional survey alert.
 */
package au.gov.dravilix.nrs.domain.configuration

interface RemoteAppConfiguration {
    val chat: Chat

    val minimumVersion: Version

    val surveyNotificationAlert: SurveyNotificationAlert?
}
