/*
 * Survey intent for a previous-question click, carrying an echo string.
 */
package app.survey.state

data class PreviousClicked(val echo: String) : SurveyIntent
