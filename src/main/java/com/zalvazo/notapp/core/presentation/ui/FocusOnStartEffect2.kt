package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

suspend fun FocusOnStartEffect2(shouldFocusAtStart: Boolean, readOnly: Boolean, focusRequester: FocusRequester) {
    // Read-only fields never take focus at start.
    if (shouldFocusAtStart && !readOnly) {
        // Wait for the next frame before requesting focus.
        withFrameNanos { }
        focusRequester.requestFocus()
    }
}
