/*
 * Holds one joined event decoded by kotlinx.serialization; every property is nullable with a null
 * default, so absent JSON keys decode to null instead of failing.
 */
package com.zalvazo.notapp.features.event.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JoinedEventItemDto(
    @SerialName("fake_price")
    val fakePrice: Int? = null,
    val id: Long? = null,
    val image: String? = null,
    val location: String? = null,
    val price: Int? = null,
    @SerialName("start_at")
    val startAt: Long? = null,
    val status: String? = null,
    val tags: List<String>? = null,
    val title: String? = null,
    @SerialName("tracking_code")
    val trackingCode: String? = null
)
