package upload

import io.ktor.http.ContentType

/** One file of a multipart upload: its name, its type and its bytes. */
class FilePart(val fileName: String, val contentType: ContentType, val bytes: ByteArray)
