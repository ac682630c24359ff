/*
 * Waits 1.8 seconds, then hides the back hint by clearing the shared visibility flag.
 */
package com.zalvazo.notapp.features.profile.presentation.connect.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun BackHintHideCoroutine(backHintVisible: MutableState<Boolean>) {
    delay(1_800L)
    backHintVisible.value = false
}
