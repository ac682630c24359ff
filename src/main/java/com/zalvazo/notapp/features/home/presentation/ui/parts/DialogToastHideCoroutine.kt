/*
 * Shows the dialog toast for 1.5 seconds, but only while the dialog is visible and the tick is
 * non-zero.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun DialogToastHideCoroutine(dialogVisible: MutableState<Boolean>, dialogToastTick: MutableState<Int>, dialogToastVisible: MutableState<Boolean>) {
    if (dialogVisible.value && dialogToastTick.value != 0) {
        dialogToastVisible.value = true
        // If the coroutine is cancelled during this delay, the line below never runs and the toast
        // flag stays true.
        delay(1500L)
        dialogToastVisible.value = false
    }
}
