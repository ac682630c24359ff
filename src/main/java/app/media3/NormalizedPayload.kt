/*
 * Holds the output MIME type and encoded bytes returned by normalizeImage.
 */
package app.media3

data class NormalizedPayload(
    val mime: String,
    val bytes: ByteArray,
)
