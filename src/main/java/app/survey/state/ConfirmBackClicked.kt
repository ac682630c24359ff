/*
 * Survey intent for a confirmed back click, carrying an echo string.
 */
package app.survey.state

data class ConfirmBackClicked(val echo: String) : SurveyIntent
