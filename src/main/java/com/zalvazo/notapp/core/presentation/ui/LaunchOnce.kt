/*
 * Builds a callback whose every call launches a coroutine that waits delayMillis, then runs
 * action.
 */
package com.zalvazo.notapp.core.presentation.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

inline fun CoroutineScope.LaunchOnce(
    enabled: Boolean,
    delayMillis: Int,
    crossinline action: () -> Unit
): () -> Unit {
    return LaunchOnce@ {
        // enabled is fixed when the callback is built.
        if (!enabled) return@LaunchOnce
        launch {
            delay(delayMillis.toLong())
            action()
        }
    }
}
