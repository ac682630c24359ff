/*
 * Waits 1800 milliseconds, then hides the back hint by setting the shared flag to false.
 */
package com.zalvazo.notapp.features.wallet.presentation.payment.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun BackHintTimer(backHintVisible: MutableState<Boolean>, ) {
    delay(1800)
    backHintVisible.value = false
}
