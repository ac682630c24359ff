/*
 * Waits 1800 ms in the caller's coroutine, then sets the given state to false.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

object BackHintHider {
    suspend fun hide(backHintVisible: MutableState<Boolean>) {
        delay(1800L)
        backHintVisible.value = false
    }
}
