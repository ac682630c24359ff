/*
 * Requests focus at start only when asked to and the field is editable.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

suspend fun FocusOnStartEffect(
    shouldFocusAtStart: Boolean,
    readOnly: Boolean,
    focusRequester: FocusRequester
) {
    if (shouldFocusAtStart && !readOnly) {
        // Suspends until the next frame first.
        withFrameNanos { }
        focusRequester.requestFocus()
    }
}
