package app.util

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.scopes.ComponentScopes
import java.io.ByteArrayOutputStream

/**
 * A JPEG of the video's first frame scaled to [width] x [height], or null when no frame can be
 * read. [locator] is a content or file URI, or a file path.
 */
fun createThumbnail(width: Int, height: Int, locator: String): ByteArray? {
    val retriever = MediaMetadataRetriever()
    try {
        val uri = Uri.parse(locator)
        if (uri.scheme == null) retriever.setDataSource(locator) else retriever.setDataSource(ComponentScopes.context, uri)
        val frame = retriever.getFrameAtTime(0) ?: return null
        val out = ByteArrayOutputStream()
        Bitmap.createScaledBitmap(frame, width, height, true).compress(Bitmap.CompressFormat.JPEG, 80, out)
        return out.toByteArray()
    } finally {
        retriever.release()
    }
}
