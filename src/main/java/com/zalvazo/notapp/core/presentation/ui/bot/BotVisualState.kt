package com.zalvazo.notapp.core.presentation.ui.bot

/**
 * What the bot shows: a typing flag and the latest impulse, if any.
 */
data class BotVisualState(
    val isTyping: Boolean = false,
    val impulse: BotImpulseEvent? = null
)
