/*
 * Each call launches a new coroutine in the given scope, which runs one of three helpers, picked
 * by variant, with 250 and the action. Repeated clicks therefore start independent coroutines.
 */
package com.zalvazo.notapp.core.presentation.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClickHandlerLambda(
    private val scope: CoroutineScope,
    private val action: () -> Unit,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                scope.launch { DeferredClickEffect2(250, action) }
            }

            1 -> {
                scope.launch { DelayedClickAction(250, action) }
            }

            else -> {
                scope.launch { action.deferredClickAction(250) }
            }
        }
    }
}
