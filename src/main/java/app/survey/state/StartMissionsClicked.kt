/*
 * Survey intent for a start-missions click, carrying an echo string.
 */
package app.survey.state

data class StartMissionsClicked(val echo: String) : SurveyIntent
