/*
 * Serializable level with id, name, sequence and optional follower range.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InstagramLevelDto(
    val id: Long,
    @SerialName("max_followers") val maxFollowers: Long? = null,
    @SerialName("min_followers") val minFollowers: Long? = null,
    val name: String,
    val sequence: Int
)
