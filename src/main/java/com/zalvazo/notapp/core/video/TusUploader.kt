package com.zalvazo.notapp.core.video

import java.io.IOException
import java.io.RandomAccessFile
import java.util.Base64
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A tus 1.0 client: resumes at the offset that a stored upload location reports to HEAD, or
 * creates the upload (POST with Upload-Length and Upload-Metadata), then sends the rest of the
 * file in PATCH chunks of [TusUploadRequest.chunkSizeBytes].
 */
class TusUploader(
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(5L, TimeUnit.MINUTES)
        .writeTimeout(5L, TimeUnit.MINUTES)
        .build(),
) {
    /**
     * Hands every checkpoint (location, bytes the server holds, total) to [onProgress], the first
     * before any chunk, and returns the last. Throws [VideoException] once [isCanceled] answers
     * true, and IOException when the server refuses a step.
     */
    suspend fun upload(
        request: TusUploadRequest,
        isCanceled: () -> Boolean,
        onProgress: (TusUploadCheckpoint) -> Unit,
    ): TusUploadCheckpoint = withContext(Dispatchers.IO) {
        val total = request.file.length()
        val resumeUrl = request.resumeUploadUrl?.takeIf { it.isNotBlank() }
        // A stored location that the server no longer knows starts a new upload.
        val resumeOffset = resumeUrl?.let { offsetOf(it) }
        val location = if (resumeUrl != null && resumeOffset != null) resumeUrl else create(request, total)
        var offset = resumeOffset ?: 0L
        onProgress(TusUploadCheckpoint(location, offset, total))
        RandomAccessFile(request.file, "r").use { input ->
            val buffer = ByteArray(request.chunkSizeBytes)
            while (offset < total) {
                if (isCanceled()) throw VideoException("Upload canceled")
                input.seek(offset)
                val read = input.read(buffer, 0, minOf(buffer.size.toLong(), total - offset).toInt())
                if (read <= 0) throw IOException("File ended at $offset of $total bytes")
                offset = patch(location, offset, buffer.copyOf(read))
                onProgress(TusUploadCheckpoint(location, offset, total))
            }
        }
        TusUploadCheckpoint(location, offset, total)
    }

    private fun create(request: TusUploadRequest, total: Long): String {
        val metadata = listOf(
            "callback" to request.callback,
            "upload_token" to request.uploadToken,
            "profile_id" to request.profileId,
        ).joinToString(",") { (key, value) -> key + " " + Base64.getEncoder().encodeToString(value.toByteArray()) }
        val call = Request.Builder().url(request.tusUploadCreationUrl)
            .header("Tus-Resumable", "1.0.0")
            .header("Upload-Length", total.toString())
            .header("Upload-Metadata", metadata)
            .post(ByteArray(0).toRequestBody())
            .build()
        client.newCall(call).execute().use { response ->
            val location = response.header("Location")
            if (response.code != 201 || location.isNullOrBlank()) throw IOException("tus create answered ${response.code}")
            // The location may be relative to the creation URL.
            return request.tusUploadCreationUrl.toHttpUrl().resolve(location)?.toString()
                ?: throw IOException("tus create gave a bad location: $location")
        }
    }

    /** The offset the server holds for [location], or null when it no longer knows the upload. */
    private fun offsetOf(location: String): Long? {
        val call = Request.Builder().url(location).header("Tus-Resumable", "1.0.0").head().build()
        client.newCall(call).execute().use { response ->
            if (!response.isSuccessful) return null
            return response.header("Upload-Offset")?.toLongOrNull()
        }
    }

    /** Sends [chunk] at [offset] and returns the offset the server holds after it. */
    private fun patch(location: String, offset: Long, chunk: ByteArray): Long {
        val call = Request.Builder().url(location)
            .header("Tus-Resumable", "1.0.0")
            .header("Upload-Offset", offset.toString())
            .patch(chunk.toRequestBody("application/offset+octet-stream".toMediaType()))
            .build()
        client.newCall(call).execute().use { response ->
            if (response.code != 204) throw IOException("tus PATCH at $offset answered ${response.code}")
            return response.header("Upload-Offset")?.toLongOrNull()
                ?: throw IOException("tus PATCH at $offset gave no Upload-Offset")
        }
    }
}
