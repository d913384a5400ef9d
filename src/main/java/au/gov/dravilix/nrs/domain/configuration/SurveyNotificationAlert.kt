/*
 * Pairs a flag saying whether to show the survey alert with the alert's content.
 */
package au.gov.dravilix.nrs.domain.configuration

data class SurveyNotificationAlert(val displaySurveyAlert: Boolean, val surveyAlertData: SurveyAlertData)
