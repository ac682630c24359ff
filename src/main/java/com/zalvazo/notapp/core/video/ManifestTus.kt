/*
 * Holds an upload location and offset; both decode as null when absent.
 */
package com.zalvazo.notapp.core.video

import kotlinx.serialization.Serializable

@Serializable
data class ManifestTus(
    val uploadLocation: String? = null,
    val offset: Long? = null
)
