/*
 * Step state for one question, with its index, total count, nullable selected option and
 * auto-advance flag.
 */
package app.survey.state

import app.noting.model.SurveyQuestion

data class Question(
    val index: Int,
    val total: Int,
    val question: SurveyQuestion,
    val selectedOptionId: Long?,
    val autoAdvance: Boolean
) : StepState
