/*
 * Each constant is one case in ShouldShowSurveyAlertUseCase.shouldShow's when.
 */
package unnamed

/** The call screen's features that remote config switches on. */
enum class CallFeature {
    SURVEY_ALERT
}
