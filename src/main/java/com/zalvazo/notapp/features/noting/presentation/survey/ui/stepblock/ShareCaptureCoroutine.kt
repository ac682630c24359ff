/*
 * Runs one share-capture pass. It shows a capture view and waits frame by frame for that view to
 * signal readiness and report bounds with a positive size. It then saves a screenshot of those
 * bounds off the frame thread, hides the view and reports the outcome through toastMessage. The
 * composable side shares the MutableState fields and must set captureScreenReady and
 * shareCaptureBounds once the view is laid out. invoke needs a coroutine context with a frame
 * clock, because it waits with withFrameNanos.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import com.zalvazo.notapp.core.presentation.capture.CaptureBounds
import com.zalvazo.notapp.core.presentation.capture.CaptureFailed
import com.zalvazo.notapp.core.presentation.capture.CapturePermissionDenied
import com.zalvazo.notapp.core.presentation.capture.ViewCaptureSource
import com.zalvazo.notapp.core.presentation.capture.CaptureSaved
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ShareCaptureCoroutine(
    private val capture: ViewCaptureSource,
    private val onShare: (String) -> Unit,
    private val shareLabel: String,
    private val isShareCapturing: MutableState<Boolean>,
    private val shareCaptureBounds: MutableState<CaptureBounds?>,
    private val captureScreenReady: MutableState<Boolean>,
    private val isShareCaptureVisible: MutableState<Boolean>,
    private val toastMessage: MutableState<String>,
) {

    suspend operator fun invoke() {
        // Readiness and bounds are reset before the view is shown, so values left from an earlier
        // pass are not reused.
        isShareCapturing.value = true
        shareCaptureBounds.value = null
        captureScreenReady.value = false
        isShareCaptureVisible.value = true

        // Wait up to 24 frames for the capture screen to report that it is ready.
        var readyFrames = 0
        // The wait lasts at most 24 frames. If readiness never arrives, a 120 ms delay follows and
        // the capture goes on anyway.
        while (!captureScreenReady.value && readyFrames < 24) {
            withFrameNanos { }
            readyFrames++
        }
        if (!captureScreenReady.value) {
            delay(120L)
        }
        // Three more frames pass before the bounds are read.
        repeat(3) { withFrameNanos { } }

        // Poll up to 10 frames for laid-out bounds with a positive size.
        var capturedBounds: CaptureBounds? = null
        // A zero width or height counts as not yet laid out, so bounds of 1080×0 keep the polling
        // going.
        for (attempt in 0 until 10) {
            withFrameNanos { }
            val current = shareCaptureBounds.value
            if (current != null && current.widthPx > 0 && current.heightPx > 0) {
                capturedBounds = current
                break
            }
        }
        // As a last try, take whatever bounds exist after 90 ms and one frame. The check below
        // rejects null or empty ones.
        if (capturedBounds == null) {
            delay(90L)
            withFrameNanos { }
            capturedBounds = shareCaptureBounds.value
        }

        val bounds = capturedBounds
        if (bounds == null || bounds.widthPx <= 0 || bounds.heightPx <= 0) {
            isShareCaptureVisible.value = false
            isShareCapturing.value = false
            toastMessage.value = "ذخیره نتیجه ناموفق بود."
            return
        }

        // The save runs on Dispatchers.Default, and the rest of the method resumes on the caller's
        // context.
        val result = withContext(Dispatchers.Default) {
            capture.saveViewScreenshot(bounds)
        }

        // Both flags are cleared before the result is handled, so the view hides whatever the
        // outcome.
        isShareCaptureVisible.value = false
        isShareCapturing.value = false

        // onShare gets the label only on a successful save; the other two results only set a
        // toast.
        when (result) {
            CaptureSaved -> {
                onShare(shareLabel)
                toastMessage.value = "نتیجه ذخیره شد."
            }

            CapturePermissionDenied -> {
                toastMessage.value = "برای ذخیره نتیجه باید اجازه گالری را بدهید."
            }

            CaptureFailed -> {
                toastMessage.value = "ذخیره نتیجه ناموفق بود."
            }
        }
    }
}
