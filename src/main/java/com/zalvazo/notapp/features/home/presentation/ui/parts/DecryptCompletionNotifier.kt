package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

// Reports once, after the whole text is revealed, whether it matches the expected text.
internal suspend fun DecryptCompletionNotifier(
    length: Int,
    onDecrypted: (Boolean) -> Unit,
    text: String,
    expectedText: String,
    revealedCount: MutableIntState,
    hasReportedDone: MutableState<Boolean>,
) {
    // Empty text never reports. The flag stops repeat reports, because the caller relaunches this
    // on every reveal step.
    if (length > 0 && revealedCount.intValue >= length && !hasReportedDone.value) {
        // The flag is set before the callback runs.
        hasReportedDone.value = true
        onDecrypted(text == expectedText)
    }
}
