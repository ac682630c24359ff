/*
 * Calls onShown at most once, after the title has finished and the intro is either blank or
 * finished too; the fired flag, which is not an effect key, blocks repeat calls when the keys
 * change.
 */
package com.zalvazo.notapp.core.presentation.ui.chat.bubbles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
private fun BotBubbleShownEffect(
    onShown: (() -> Unit)?,
    intro: String,
    fired: MutableState<Boolean>,
    titleDone: MutableState<Boolean>,
    introDone: MutableState<Boolean>
) {
    LaunchedEffect(onShown, intro, titleDone.value, introDone.value) {
        if (onShown != null &&
            !fired.value &&
            titleDone.value &&
            (intro.isBlank() || introDone.value)
        ) {
            fired.value = true
            onShown()
        }
    }
}
