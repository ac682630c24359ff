/*
 * Loops forever reading pointer events at the Final pass, consuming all of an event's changes only
 * when none of them was consumed already.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

suspend fun AwaitPointerEventScope.ConsumePointerChangesSuspend() {
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Final)
        if (event.changes.none { it.isConsumed }) {
            event.changes.forEach { it.consume() }
        }
    }
}
