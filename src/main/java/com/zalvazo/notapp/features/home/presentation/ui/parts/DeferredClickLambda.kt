/*
 * Waits the given milliseconds if positive, then runs the click callback.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import kotlinx.coroutines.delay

internal suspend fun deferClick(deferClickMillis: Int, onClick: () -> Unit) {
    if (deferClickMillis > 0) delay(deferClickMillis.toLong())
    onClick()
}
