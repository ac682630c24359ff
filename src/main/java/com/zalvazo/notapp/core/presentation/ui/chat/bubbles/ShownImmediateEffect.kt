/*
 * Calls onShown on first composition, and again whenever a different onShown instance is passed.
 */
package com.zalvazo.notapp.core.presentation.ui.chat.bubbles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
private fun ShownImmediateEffect(onShown: () -> Unit) {
    LaunchedEffect(onShown) {
        onShown()
    }
}
