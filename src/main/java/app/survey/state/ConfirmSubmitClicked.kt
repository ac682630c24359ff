/*
 * Survey intent for a confirmed submit click, carrying an echo string.
 */
package app.survey.state

data class ConfirmSubmitClicked(val echo: String) : SurveyIntent
