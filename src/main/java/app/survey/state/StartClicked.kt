/*
 * Survey intent for a start click, carrying an echo string.
 */
package app.survey.state

data class StartClicked(val echo: String) : SurveyIntent
