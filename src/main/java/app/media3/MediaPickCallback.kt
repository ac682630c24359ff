/*
 * Handles the document picker's result URI according to kind. The image path reads at most 10 MiB,
 * normalizes the bytes with normalizeImage and hands them over. The video path only resolves the
 * name and MIME type and hands over the URI string. The callback is stored as taking Nothing so
 * that either signature fits, and it is cast back at the call.
 */
package app.media3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import java.io.ByteArrayOutputStream

internal class MediaPickCallback(
    private val context: Context,
    private val onPicked: (String, String, Nothing) -> Unit,
    // 0 = image (payload is the bytes), anything else = video (payload is the uri string)
    private val kind: Int,
) : (Uri?) -> Unit {

    /**
     * The suppression covers casting onPicked back to the concrete signature that kind selects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(uri: Uri?) {
        when (kind) {
            0 -> {
                // A cancelled pick yields a null URI and no callback.
                val u = uri ?: return
                // Any failure while reading the image silently drops the pick
                runCatching {
                    // Grants that cannot be persisted throw SecurityException, which is ignored so
                    // the read still proceeds.
                    try {
                        context.contentResolver.takePersistableUriPermission(
                            u, Intent.FLAG_GRANT_READ_URI_PERMISSION,
                        )
                    } catch (e: SecurityException) {
                    }

                    val resolver = context.contentResolver

                    // A failed query or an empty cursor falls back to image.jpg.
                    val displayName = runCatching {
                        resolver.query(
                            u, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null,
                        )?.use { c ->
                            if (c.moveToFirst()) c.getString(0) else null
                        }
                    }.getOrNull() ?: "image.jpg"

                    val declaredMime = resolver.getType(u) ?: "image/*"

                    val buf = ByteArray(8 * 1024)
                    val out = ByteArrayOutputStream()
                    var total = 0L
                    val limit = 10L * 1024 * 1024
                    val raw: ByteArray? = resolver.openInputStream(u)?.use { ins ->
                        var bytes: ByteArray? = null
                        while (true) {
                            val n = ins.read(buf)
                            // This end-of-stream branch is the only place bytes gets set.
                            if (n <= 0) {
                                bytes = out.toByteArray()
                                break
                            }
                            // The count is added before writing, so exactly 10 MiB passes, but one
                            // byte more leaves bytes null and skips the callback.
                            total += n
                            // Files over the size limit are dropped entirely
                            if (total > limit) break
                            out.write(buf, 0, n)
                        }
                        bytes
                    }

                    raw?.let {
                        val payload = normalizeImage(declaredMime, it)
                        (onPicked as (String, String, ByteArray) -> Unit)(displayName, payload.mime, payload.bytes)
                    }
                }
            }

            else -> {
                // Unlike the image path, failures here are not caught and propagate to the caller.
                val u = uri ?: return
                val resolver = context.contentResolver

                val displayName = resolver.query(
                    u, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null,
                )?.use { c ->
                    if (c.moveToFirst()) c.getString(0) else null
                } ?: "video.mp4"

                val mime = resolver.getType(u) ?: "video/*"
                (onPicked as (String, String, String) -> Unit)(displayName, mime, u.toString())
            }
        }
    }
}
