/*
 * Result state variant holding a completed survey submission result.
 */
package app.survey.state

import app.noting.model.SurveySubmitResult

data class Content(val result: SurveySubmitResult) : ResultState
