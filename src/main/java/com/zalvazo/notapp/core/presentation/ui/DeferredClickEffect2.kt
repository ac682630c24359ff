/*
 * Waits deferClickMillis milliseconds when it is positive, then calls onClick; zero or negative
 * values call it at once.
 */
package com.zalvazo.notapp.core.presentation.ui

import kotlinx.coroutines.delay

suspend fun DeferredClickEffect2(
    deferClickMillis: Int,
    onClick: () -> Unit
) {
    if (deferClickMillis > 0) {
        delay(deferClickMillis.toLong())
    }
    onClick()
}
