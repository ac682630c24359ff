/*
 * Holds a reply whose status field decodes as null when missing.
 */
package com.zalvazo.notapp.features.noting.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class QuestionnaireAnswersResponseDto(
    val status: String? = null,
)
