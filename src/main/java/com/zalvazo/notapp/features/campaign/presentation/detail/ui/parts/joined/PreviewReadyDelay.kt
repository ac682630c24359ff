/*
 * Sets the ready flag at once for a null or blank preview URL; otherwise clears it, waits one
 * second, then sets it.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun PreviewReadyDelay(previewUrl: String?, previewReady: MutableState<Boolean>) {
    if (previewUrl.isNullOrBlank()) {
        previewReady.value = true
        return
    }

    previewReady.value = false
    delay(1000)
    previewReady.value = true
}
