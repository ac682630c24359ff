/*
 * Clears a set toast message after a fixed 2.2-second wait; a null message is left alone.
 */
package com.zalvazo.notapp.features.event.presentation.ticket.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun dismissToastCoroutine(toastMessage: MutableState<String?>) {
    if (toastMessage.value != null) {
        delay(2_200)
        toastMessage.value = null
    }
}
