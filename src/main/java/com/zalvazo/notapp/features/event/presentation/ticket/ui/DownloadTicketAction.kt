/*
 * Builds the click handler for the ticket download. It trims the captured content bounds by the
 * footer height, starts the save-and-toast coroutine in the given scope, and then notifies the
 * component.
 */
package com.zalvazo.notapp.features.event.presentation.ticket.ui

import androidx.compose.runtime.MutableState
import com.zalvazo.notapp.core.presentation.capture.CaptureBounds
import com.zalvazo.notapp.core.presentation.capture.ViewCaptureSource
import com.zalvazo.notapp.features.event.presentation.ticket.component.EventTicketComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Saves the ticket area above the footer as an image and reports the download to the component.
internal fun downloadTicketAction(
    scope: CoroutineScope,
    component: EventTicketComponent,
    contentBounds: MutableState<CaptureBounds?>,
    footerHeightPx: MutableState<Int>,
    captureSource: ViewCaptureSource,
    toastMessage: MutableState<String?>,
): () -> Unit = onClick@{
    // Nothing happens if the content has not been measured yet.
    val rawBounds = contentBounds.value ?: return@onClick
    // For example, a height of 900 px with a 120 px footer gives 780. A footer as tall as the
    // content clamps to 0, and the click is ignored.
    val clippedHeight = (rawBounds.heightPx - footerHeightPx.value).coerceAtLeast(0)
    if (clippedHeight <= 0) return@onClick
    val payloadBounds = CaptureBounds(rawBounds.leftPx, rawBounds.topPx, rawBounds.widthPx, clippedHeight)

    scope.launch {
        saveTicketToastCoroutine(captureSource, payloadBounds, toastMessage)
    }
    // This is called right after the launch, without waiting for the save result.
    component.downloadTicket()
}
