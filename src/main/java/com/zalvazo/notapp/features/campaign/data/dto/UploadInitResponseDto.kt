/*
 * Serializable response with an ok flag, optional reason, message and upload data.
 */
package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class UploadInitResponseDto(
    val ok: Boolean,
    val reason: String? = null,
    val msg: String? = null,
    val data: UploadInitDataDto? = null,
)
