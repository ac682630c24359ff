/*
 * Waits 1.8 seconds, then hides the back hint by setting its visibility state to false.
 */
package com.zalvazo.notapp.features.mainmenu.presentation.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun BackHintHideEffect(backHintVisible: MutableState<Boolean>) {
    delay(1800)
    backHintVisible.value = false
}
