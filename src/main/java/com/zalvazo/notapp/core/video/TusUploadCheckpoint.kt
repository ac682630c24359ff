package com.zalvazo.notapp.core.video

/**
 * Holds an upload location with the bytes sent so far and the total size.
 */
data class TusUploadCheckpoint(
    val uploadLocation: String,
    val uploadedBytes: Long,
    val totalBytes: Long
)
