package com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

/**
 * Clears a shown toast message after 2200 ms. If no message is set, it returns at once without
 * waiting. Once the delay ends, whatever value is held at that moment is set to null.
 */
internal suspend fun ToastClearCoroutine(toastMessage: MutableState<String?>) {
    if (toastMessage.value != null) {
        delay(2200)
        toastMessage.value = null
    }
}
