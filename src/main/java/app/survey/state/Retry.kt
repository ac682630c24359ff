/*
 * Step state variant holding which SurveyRetryAction applies.
 */
package app.survey.state

data class Retry(val action: SurveyRetryAction) : StepState
