package com.zalvazo.notapp.core.presentation.ui

import kotlinx.coroutines.delay

// Runs the action, first waiting deferClickMillis when it is positive.
suspend fun Function0<Unit>.deferredClickAction(deferClickMillis: Int) {
    if (deferClickMillis > 0) delay(deferClickMillis.toLong())
    // Not reached if the coroutine is cancelled during the delay, because delay throws
    // CancellationException.
    invoke()
}
