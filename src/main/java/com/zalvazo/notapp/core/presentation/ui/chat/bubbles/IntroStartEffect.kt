/*
 * Sets introStart after titleDone becomes true: at once if intro is blank, otherwise after a
 * 2-second delay; it does nothing once already started.
 */
package com.zalvazo.notapp.core.presentation.ui.chat.bubbles

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun IntroStartEffect(
    intro: String,
    titleDone: MutableState<Boolean>,
    introStart: MutableState<Boolean>,
) {
    if (!titleDone.value || introStart.value) return
    if (intro.isBlank()) {
        introStart.value = true
    } else {
        delay(2000L)
        introStart.value = true
    }
}
