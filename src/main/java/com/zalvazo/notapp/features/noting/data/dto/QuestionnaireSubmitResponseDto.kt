package com.zalvazo.notapp.features.noting.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A finished session's result (submit and result): scores and percentages by category.
 */
@Serializable
data class QuestionnaireSubmitResponseDto(
    @SerialName("session_id")
    val sessionId: Long,
    val status: String? = null,
    @SerialName("finished_at")
    val finishedAt: String? = null,
    @SerialName("dominant_type")
    val dominantType: String? = null,
    val scores: Map<String, Int>? = null,
    val percentages: Map<String, Double>? = null,
    @SerialName("personality_asset")
    val personalityAsset: QuestionnairePersonalityAssetsDto? = null,
)
