package com.zalvazo.notapp.core.presentation.ui.textfieldvalidator

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Flips the validity state every 1200 ms, for as long as the caller's scope is active.
internal suspend fun ValidityToggleLoop(isValid: MutableState<Boolean>) {
    // The starting value stays visible for a full 1200 ms before the first flip.
    delay(1200)
    while (true) {
        isValid.value = !isValid.value
        delay(1200)
    }
}
