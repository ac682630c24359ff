package com.zalvazo.notapp.core.video

/**
 * Five required non-null upload setup strings; none has a default value.
 */
data class TusInitConfig(
    val tusUploadUrl: String,
    val callback: String,
    val uploadToken: String,
    val profileId: String,
    val requestId: String
)
