/*
 * Waits deferClickMillis if positive, then runs onClick; zero or less skips waiting.
 */
package com.zalvazo.notapp.core.presentation.ui

import kotlinx.coroutines.delay

suspend fun DelayedClickAction(
    deferClickMillis: Int,
    onClick: () -> Unit,
) {
    if (deferClickMillis > 0) {
        delay(deferClickMillis.toLong())
    }
    onClick()
}
