/*
 * Survey intent for a share click, carrying an echo string.
 */
package app.survey.state

data class ShareClicked(val echo: String) : SurveyIntent
