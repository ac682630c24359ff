/*
 * Request body with a single username, serialized through kotlinx.serialization for connecting an
 * account.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ConnectInstagramRequestDto(
    val username: String,
)
