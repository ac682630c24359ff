/*
 * Calls the current completion callback held in the state, doing nothing else.
 */
package com.zalvazo.notapp.core.presentation.ui.chat

import androidx.compose.runtime.State

internal suspend fun ChatFinishedEffect(
    finished: State<() -> Unit>
) {
    finished.value()
}
