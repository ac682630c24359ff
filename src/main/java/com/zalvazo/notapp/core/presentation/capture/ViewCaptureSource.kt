package com.zalvazo.notapp.core.presentation.capture

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.PixelCopy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** What saving a capture came to. */
sealed interface CaptureResult

data object CaptureSaved : CaptureResult

/** Below Android 10 the gallery needs the storage permission, and it was not granted. */
data object CapturePermissionDenied : CaptureResult

data object CaptureFailed : CaptureResult

/**
 * Saves a region of the activity window that [context] belongs to as a PNG image in the gallery
 * (Pictures).
 */
class ViewCaptureSource(private val context: Context) {

    /** Copies the pixels inside [bounds] (window coordinates) and saves them. */
    suspend fun saveViewScreenshot(bounds: CaptureBounds): CaptureResult {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) return CapturePermissionDenied
        val window = (context as? Activity)?.window ?: return CaptureFailed
        if (bounds.widthPx <= 0 || bounds.heightPx <= 0) return CaptureFailed
        val bitmap = Bitmap.createBitmap(bounds.widthPx, bounds.heightPx, Bitmap.Config.ARGB_8888)
        val rect = Rect(bounds.leftPx, bounds.topPx, bounds.leftPx + bounds.widthPx, bounds.topPx + bounds.heightPx)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // No PixelCopy of a window before Android 8: the view tree draws itself instead.
            withContext(Dispatchers.Main) {
                window.decorView.draw(Canvas(bitmap).apply { translate(-rect.left.toFloat(), -rect.top.toFloat()) })
            }
        } else {
            val copyResult = suspendCancellableCoroutine { continuation ->
                PixelCopy.request(window, rect, bitmap, { continuation.resume(it) }, Handler(Looper.getMainLooper()))
            }
            if (copyResult != PixelCopy.SUCCESS) return CaptureFailed
        }
        return if (runCatching { save(bitmap) }.getOrDefault(false)) CaptureSaved else CaptureFailed
    }

    private fun save(bitmap: Bitmap): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "capture_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
    }
}

/** A [ViewCaptureSource] over the composing activity's window. */
@Composable
fun rememberViewCaptureSource(): ViewCaptureSource {
    val context = LocalContext.current
    return remember(context) { ViewCaptureSource(context) }
}
