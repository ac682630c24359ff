/*
 * Waits 1.8 seconds, then hides the back-press hint by clearing the shared flag.
 */
package com.zalvazo.notapp.features.profile.presentation.edit.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun BackHintDismissEffect(backHintVisible: MutableState<Boolean>) {
    delay(1_800L)
    backHintVisible.value = false
}
