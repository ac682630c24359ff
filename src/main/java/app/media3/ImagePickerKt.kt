/*
 * Provides image normalization and a Compose hook that opens the system document picker. Picked
 * documents go from the launcher into MediaPickCallback in image mode. That callback reads the
 * bytes and passes them through normalizeImage, then calls onPicked with the name, final MIME type
 * and bytes. normalizeImage decodes and re-encodes only when the EXIF orientation needs
 * correcting.
 */
package app.media3

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import exif.ExifOrientationReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

fun normalizeImage(declaredMime: String, raw: ByteArray): NormalizedPayload {
    // A missing or unreadable EXIF block counts as orientation 0, so the image is returned
    // untouched.
    val orientation = runCatching {
        ExifOrientationReader(ByteArrayInputStream(raw)).readOrientation()
    }.getOrDefault(0)

    if (orientation == 0 || orientation == 1) {
        return NormalizedPayload(declaredMime, raw)
    }

    val maxSide = 2048
    var sample = 1
    val probe = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeByteArray(raw, 0, raw.size, probe)
    // Doubles the sample until both sides fit within 2048. For example, a 5000x3000 image steps
    // through 1, 2 and 4, decoding at 1250x750.
    while (probe.outWidth / sample > maxSide || probe.outHeight / sample > maxSide) {
        sample *= 2
    }

    val opts = BitmapFactory.Options().apply { inSampleSize = sample }
    var bmp = BitmapFactory.decodeByteArray(raw, 0, raw.size, opts) ?: return NormalizedPayload(declaredMime, raw)

    val m = Matrix()
    when (orientation) {
        2 -> m.postScale(-1f, 1f)
        3 -> m.postRotate(180f)
        4 -> m.postScale(1f, -1f)
        5 -> {
            m.postScale(-1f, 1f)
            m.postRotate(270f)
        }
        6 -> m.postRotate(90f)
        7 -> {
            m.postScale(-1f, 1f)
            m.postRotate(90f)
        }
        8 -> m.postRotate(270f)
    }

    // If the transform throws, the downsampled but unrotated bitmap is still re-encoded below.
    runCatching {
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, m, true)
    }

    val isPng = declaredMime.lowercase().contains("png")
    val format = if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
    val outMime = if (format == Bitmap.CompressFormat.PNG) "image/png" else "image/jpeg"
    val bos = ByteArrayOutputStream()
    bmp.compress(format, 90, bos)
    return NormalizedPayload(outMime, bos.toByteArray())
}

@Composable
fun rememberImagePickerLauncher(
    onPicked: (String, String, ByteArray) -> Unit,
): () -> Any? {
    val context = LocalContext.current
    val contract = ActivityResultContracts.OpenDocument()
    // remember is keyed only on context; the callback forwards to the latest onPicked from
    // composition.
    val currentOnPicked = rememberUpdatedState(onPicked)
    // A ByteArray callback fits the Nothing-typed parameter because function parameters are
    // contravariant. Kind 0 selects the image path.
    val cb = remember(context) { MediaPickCallback(context, { a: String, b: String, c: ByteArray -> currentOnPicked.value(a, b, c) }, 0) }
    val launcher = rememberLauncherForActivityResult(contract, cb)
    return remember(launcher) { MediaPickAction(launcher, 0) }
}
