/*
 * Serializable payload with one required slug, written under the key questionnaire_slug.
 */
package com.zalvazo.notapp.features.noting.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuestionnaireSessionRequestDto(
    @SerialName("questionnaire_slug")
    val questionnaireSlug: String
)
