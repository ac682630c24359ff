/*
 * Runs onClick after waiting deferClickMillis, and skips the wait when the delay is zero or
 * negative.
 */
package com.zalvazo.notapp.core.presentation.ui

import kotlinx.coroutines.delay

    suspend fun delayedClick(deferClickMillis: Int, onClick: () -> Unit) {
            if (deferClickMillis > 0) delay(deferClickMillis.toLong())
            onClick()
        }
