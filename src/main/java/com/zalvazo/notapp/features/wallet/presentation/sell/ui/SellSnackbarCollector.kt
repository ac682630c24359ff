/*
 * Shows each message from component.messages for 2.5 seconds, then clears it; collectLatest
 * cancels a pending wait when a newer message arrives.
 */
package com.zalvazo.notapp.features.wallet.presentation.sell.ui

import androidx.compose.runtime.MutableState
import com.zalvazo.notapp.features.wallet.presentation.sell.component.SellComponent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

suspend fun SellSnackbarCollector(
    component: SellComponent,
    snackbarMessage: MutableState<String?>,
) {
    component.messages.collectLatest { message ->
        snackbarMessage.value = message
        delay(2500)

        // Clears only if nothing replaced the message meanwhile.
        if (snackbarMessage.value == message) {
            snackbarMessage.value = null
        }
    }
}
