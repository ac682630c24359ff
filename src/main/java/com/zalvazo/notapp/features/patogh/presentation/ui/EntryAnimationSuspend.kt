package com.zalvazo.notapp.features.patogh.presentation.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.delay

/**
 * First entry takes 220 ms to settle, then one frame plus 160 ms before heavy sections. Later
 * calls set both flags at once.
 */
suspend fun entryAnimation(firstEntryAnimationDone: MutableState<Boolean>, transitionSettled: MutableState<Boolean>, allowHeavySections: MutableState<Boolean>) {
    // Heavy section lists are only held back during the initial entry transition.
    if (firstEntryAnimationDone.value) {
        transitionSettled.value = true
        allowHeavySections.value = true
    } else {
        transitionSettled.value = false
        allowHeavySections.value = false

        delay(220)
        transitionSettled.value = true

        // Wait one frame, then a short settle delay before allowing heavy sections.
        withFrameNanos { }
        delay(160)
        allowHeavySections.value = true
        // Set last, so a cancelled first run replays the delays next time.
        firstEntryAnimationDone.value = true
    }
}
