/*
 * Serializable container for a current level, a profile and a list of levels; absent keys decode
 * as null or an empty list.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConnectInstagramDataDto(
    @SerialName("current_level")
    val currentLevel: InstagramCurrentLevelDto? = null,
    @SerialName("instagarm")
    val instagarm: InstagramProfileDto? = null,
    val levels: List<InstagramLevelDto> = emptyList(),
)
