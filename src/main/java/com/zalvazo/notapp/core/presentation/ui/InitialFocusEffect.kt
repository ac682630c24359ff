/*
 * Requests focus one frame after being called, only when focusing at start is wanted and the field
 * is editable; otherwise it returns immediately.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

suspend fun InitialFocusEffect(
    shouldFocusAtStart: Boolean,
    readOnly: Boolean,
    focusRequester: FocusRequester
) {
    if (shouldFocusAtStart) {
        if (!readOnly) {
            // Waits for the next frame before requesting focus
            withFrameNanos { }
            focusRequester.requestFocus()
        }
    }
}
