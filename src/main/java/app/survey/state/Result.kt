/*
 * Step state variant holding a survey submission result.
 */
package app.survey.state

import app.noting.model.SurveySubmitResult

data class Result(val result: SurveySubmitResult) : StepState
