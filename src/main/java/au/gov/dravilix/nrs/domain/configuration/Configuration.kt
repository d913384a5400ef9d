/*
 * Top-level remote configuration; the survey alert is optional and may be null.
 */
package au.gov.dravilix.nrs.domain.configuration

data class Configuration(
    val minimumVersion: Version,
    val relays: Relays,
    val surveyNotificationAlert: SurveyNotificationAlert?
)
