package com.zalvazo.notapp.core.video

import java.io.File

/**
 * Describes one file upload; resumeUploadUrl may be null, and chunkSizeBytes defaults to 1048576
 * bytes (1 MiB).
 */
data class TusUploadRequest(
    val file: File,
    val tusUploadCreationUrl: String,
    val callback: String,
    val uploadToken: String,
    val profileId: String,
    val resumeUploadUrl: String?,
    val chunkSizeBytes: Int = 1048576
)
