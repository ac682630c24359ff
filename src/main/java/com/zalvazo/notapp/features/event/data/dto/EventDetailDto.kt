/*
 * Describes one event's detail payload for kotlinx.serialization to decode, with @SerialName
 * mapping snake_case JSON keys such as start_at onto camelCase properties.
 */
package com.zalvazo.notapp.features.event.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON decodes to null
 * instead of failing, and callers must handle null for each field.
 */
@Serializable
data class EventDetailDto(
    val address: String? = null,
    val description: String? = null,
    @SerialName("fake_price")
    val fakePrice: Int? = null,
    val id: Long? = null,
    val image: String? = null,
    val location: String? = null,
    @SerialName("location_link")
    val locationLink: String? = null,
    val price: Int? = null,
    @SerialName("toman_value")
    val tomanValue: Long? = null,
    val rules: String? = null,
    @SerialName("start_at")
    val startAt: Long? = null,
    val status: String? = null,
    val tags: List<String>? = null,
    @SerialName("coin_balance")
    val coinBalance: Int? = null,
    val title: String? = null,
    @SerialName("tracking_code")
    val trackingCode: String? = null
)
