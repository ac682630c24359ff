package com.zalvazo.notapp.features.noting.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A questionnaire session (create): status IN_PROGRESS or COMPLETED; the times may be missing.
 */
@Serializable
data class QuestionnaireSessionResponseDto(
    @SerialName("session_id")
    val sessionId: Long,
    @SerialName("questionnaire_id")
    val questionnaireId: Long,
    @SerialName("questionnaire_slug")
    val questionnaireSlug: String,
    val status: String? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("finished_at")
    val finishedAt: String? = null,
)
