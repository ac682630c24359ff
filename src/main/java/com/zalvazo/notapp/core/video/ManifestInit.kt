/*
 * Holds upload setup fields; every field is nullable and defaults to null, so absent JSON keys
 * decode as null.
 */
package com.zalvazo.notapp.core.video

import kotlinx.serialization.Serializable

@Serializable
data class ManifestInit(
    val tusUploadUrl: String? = null,
    val callback: String? = null,
    val uploadToken: String? = null,
    val profileId: String? = null,
    val requestId: String? = null,
    val expireAt: Long? = null
)
