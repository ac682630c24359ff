/*
 * Serializable level holding id, name and sequence, each required during decoding.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class InstagramCurrentLevelDto(
    val id: Long,
    val name: String,
    val sequence: Int
)
