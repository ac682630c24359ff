package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

suspend fun OtpFocusOnStartEffect(
    shouldFocusAtStart: Boolean,
    enabled: Boolean,
    focusRequester: FocusRequester,
    keyboard: SoftwareKeyboardController?,
    isFocused: MutableState<Boolean>
) {
    // Nothing happens unless both flags hold.
    if (!shouldFocusAtStart || !enabled) return
    // Wait a frame before and after requesting focus so the field is attached
    withFrameNanos { }
    focusRequester.requestFocus()
    withFrameNanos { }
    // The keyboard opens only if focus actually landed. A null keyboard controller skips this.
    if (isFocused.value) keyboard?.show()
}
