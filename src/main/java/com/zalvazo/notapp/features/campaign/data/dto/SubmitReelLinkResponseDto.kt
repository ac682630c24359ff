/*
 * Holds a serializable reply whose three fields all decode to null when their keys are missing.
 */
package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class SubmitReelLinkResponseDto(
    val msg: String? = null,
    val ok: Boolean? = null,
    val reason: String? = null
)
