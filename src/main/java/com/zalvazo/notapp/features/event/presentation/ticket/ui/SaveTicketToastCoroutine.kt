/*
 * Saves a screenshot of the given bounds away from the main thread and turns the outcome into a
 * toast message shown through the shared state.
 */
package com.zalvazo.notapp.features.event.presentation.ticket.ui

import androidx.compose.runtime.MutableState
import com.zalvazo.notapp.core.presentation.capture.CaptureBounds
import com.zalvazo.notapp.core.presentation.capture.CaptureFailed
import com.zalvazo.notapp.core.presentation.capture.CapturePermissionDenied
import com.zalvazo.notapp.core.presentation.capture.CaptureSaved
import com.zalvazo.notapp.core.presentation.capture.ViewCaptureSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveTicketToastCoroutine(captureSource: ViewCaptureSource, payloadBounds: CaptureBounds, toastMessage: MutableState<String?>) {
    // The capture runs on Dispatchers.Default, and the state write below runs back in the caller's
    // context.
    val result = withContext(Dispatchers.Default) {
        captureSource.saveViewScreenshot(payloadBounds)
    }
    // Each capture result maps to its own message, and setting the value shows the toast.
    toastMessage.value = when (result) {
        CaptureSaved -> "بلیط ذخیره شد."
        CapturePermissionDenied -> "برای ذخیره بلیط باید اجازه گالری را بدهید."
        CaptureFailed -> "ذخیره بلیط ناموفق بود."
    }
}
