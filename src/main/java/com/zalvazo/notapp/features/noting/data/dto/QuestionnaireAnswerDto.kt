/*
 * Pairs one question id with the chosen option id as a serializable answer.
 */
package com.zalvazo.notapp.features.noting.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuestionnaireAnswerDto(
    @SerialName("question_id")
    val questionId: Long,
    @SerialName("option_id")
    val optionId: Long,
)
