/*
 * Holds a survey alert's title, message, both button labels and the URL behind the action button.
 */
package au.gov.dravilix.nrs.domain.configuration

data class SurveyAlertData(
    val alertTitle: String,
    val alertMessage: String,
    val closeButtonText: String,
    val actionButtonText: String,
    val actionButtonUrl: String
)
