/*
 * Survey intent for a retry click, naming the action plus an echo.
 */
package app.survey.state

data class RetryClicked(val action: SurveyRetryAction, val echo: String) : SurveyIntent
