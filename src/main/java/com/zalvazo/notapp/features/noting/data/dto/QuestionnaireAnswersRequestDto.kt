/*
 * Wraps a list of answers into one serializable request body.
 */
package com.zalvazo.notapp.features.noting.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class QuestionnaireAnswersRequestDto(
    val answers: List<QuestionnaireAnswerDto>,
)
