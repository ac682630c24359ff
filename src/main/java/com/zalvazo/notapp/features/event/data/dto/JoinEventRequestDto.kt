/*
 * Request body for joining an event, serialized with the participate_count key.
 */
package com.zalvazo.notapp.features.event.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the caller gives no count, it is 1.
 */
@Serializable
data class JoinEventRequestDto(
    @SerialName("participate_count")
    val participateCount: Int = 1
)
