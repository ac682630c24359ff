/*
 * Serializable personality asset; image becomes null when the input omits it.
 */
package com.zalvazo.notapp.features.noting.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class QuestionnairePersonalityAssetDto(
    val id: Long,
    val category: String,
    val content: String,
    val image: String? = null
)
