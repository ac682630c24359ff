/*
 * Mapped to and from JSON by kotlinx.serialization, with SerialName turning snake_case keys into
 * camelCase properties.
 */
package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The first five properties must be present when decoding; the nullable ones have defaults, so
 * they may be missing and then read as null.
 */
@Serializable
data class UploadInitDataDto(
    val callback: String,
    @SerialName("expire_time") val expireTime: Long,
    val id: String,
    @SerialName("profile_id") val profileId: String,
    @SerialName("upload_token") val uploadToken: String,
    @SerialName("upload_url") val uploadUrl: String? = null,
    @SerialName("tus_upload_url") val tusUploadUrl: String? = null,
    val watermark: String? = null,
    val priority: Int? = null,
    @SerialName("queue_priority") val queuePriority: Int? = null,
)
