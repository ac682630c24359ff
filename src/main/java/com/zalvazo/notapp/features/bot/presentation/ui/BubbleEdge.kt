package com.zalvazo.notapp.features.bot.presentation.ui

import androidx.compose.runtime.State

/** The screen side that the bot bubble rests on. */
enum class BubbleEdge { Left, Right }

/** How long the bubble waits before it returns to its resting place, and its fade length. */
internal object BotTimings {
    const val AUTO_RETURN_DELAY_MS = 2500L
    const val ANIMATION_DURATION_MS = 220
}

internal fun readBooleanState(state: State<Boolean>): Boolean = state.value
