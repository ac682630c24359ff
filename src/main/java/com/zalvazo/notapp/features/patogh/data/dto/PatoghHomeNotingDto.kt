/*
 * Serializable model with one optional field; a missing placeholder decodes as null.
 */
package com.zalvazo.notapp.features.patogh.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class PatoghHomeNotingDto(
    val placeholder: String? = null
)
