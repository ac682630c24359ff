package com.zalvazo.notapp.features.login.presentation.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Hides the back hint after it has been visible for 1.8 seconds. */
internal class BackHintDelayAction(
    private val backHintVisible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the scope is cancelled during the delay, the reset below never runs and the hint
        // stays visible.
        kotlinx.coroutines.delay(1_800L)
        backHintVisible.value = false
    }
}
