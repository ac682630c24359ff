/*
 * Waits at least 350 ms, then clears the flag so clicks are accepted again.
 */
package com.zalvazo.notapp.features.campaign.presentation.ui.parts

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun clickLockReset(clickLocked: MutableState<Boolean>) {
    delay(350)
    clickLocked.value = false
}
