/*
 * Serializable record of status, category, price and xp values; every field defaults to null, so
 * any missing key still decodes.
 */
package com.zalvazo.notapp.features.home.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomeNotingDto(
    @SerialName("status")
    val status: String? = null,
    @SerialName("category")
    val category: String? = null,
    @SerialName("price")
    val price: Int? = null,
    @SerialName("xp")
    val xp: Int? = null,
    @SerialName("max_xp")
    val maxXp: Int? = null
)
