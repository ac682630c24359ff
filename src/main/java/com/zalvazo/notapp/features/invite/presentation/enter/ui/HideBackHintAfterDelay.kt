/*
 * Waits 1.8 s, then clears the back-hint flag so the screen hides its hint.
 */
package com.zalvazo.notapp.features.invite.presentation.enter.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun hideBackHintAfterDelay(
    backHintVisible: MutableState<Boolean>
) {
    delay(1800)
    backHintVisible.value = false
}
