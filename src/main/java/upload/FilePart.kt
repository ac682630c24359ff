package upload

import io.ktor.http.ContentType

/** One file of a multipart upload. */
class FilePart(
    val fileName: String,
    val contentType: ContentType,
    val bytes: ByteArray
)
