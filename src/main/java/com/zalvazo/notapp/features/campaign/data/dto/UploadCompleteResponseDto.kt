/*
 * Decodes an upload reply in which ok is required, while reason and msg default to null.
 */
package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class UploadCompleteResponseDto(
    val ok: Boolean,
    val reason: String? = null,
    val msg: String? = null
)
