/*
 * Copies each message from the component's flow into a shared toast state and clears it about 2.2
 * seconds later. collectLatest cancels the pending delay when a newer message arrives, so only the
 * latest message gets its full display time.
 */
package com.zalvazo.notapp.features.noting.presentation.home.ui

import androidx.compose.runtime.MutableState
import com.zalvazo.notapp.features.noting.presentation.home.component.NotingHomeComponent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

class ToastMessageCollector(
    private val component: NotingHomeComponent,
    private val toastMessage: MutableState<String?>
) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun collect() {
        component.messages.collectLatest { message ->
            toastMessage.value = message
            delay(2_200L)
            // Clear only if no newer message has replaced this one
            if (toastMessage.value == message) toastMessage.value = null
        }
    }
}
