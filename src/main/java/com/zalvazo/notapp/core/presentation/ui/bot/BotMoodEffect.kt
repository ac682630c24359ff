/*
 * Plays a timed mood for the current impulse. SUCCESS shows HAPPY for 1200 ms and ERROR shows
 * ANGRY for 1400 ms, then both return to IDLE. Other types, or no impulse, leave mood untouched.
 */
package com.zalvazo.notapp.core.presentation.ui.bot

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun BotMoodEffect(
    botState: BotVisualState,
    mood: MutableState<BotMood>
) {
    when (botState.impulse?.type) {
        ImpulseType.SUCCESS -> {
            mood.value = BotMood.HAPPY
            delay(1200)
            mood.value = BotMood.IDLE
        }

        ImpulseType.ERROR -> {
            mood.value = BotMood.ANGRY
            delay(1400)
            mood.value = BotMood.IDLE
        }

        ImpulseType.User_lens,
        ImpulseType.flat_rate_excerpt -> Unit

        null -> Unit
    }
}
