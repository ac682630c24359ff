package com.zalvazo.notapp.core.presentation.ui.bot

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The bot on the wizard, login and overlay screens: the drawn bot face, whose glow follows the
 * impulses of [visualState].
 */
@Composable
fun BotAvatar(visualState: BotVisualState, modifier: Modifier) {
    NotBot(visualState, modifier)
}
