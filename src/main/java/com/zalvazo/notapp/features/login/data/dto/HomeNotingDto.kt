/*
 * Carries an optional placeholder decoded from JSON, and a missing key leaves it null.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class HomeNotingDto(
    val placeholder: String? = null,
)
