/*
 * Draws the bot as a 160 dp circle with two eyes and a glowing rim whose color follows the bot's
 * mood. A keyed effect hands the visual state and the mood holder to BotMoodEffect. The mood picks
 * a theme color, which is animated and fed into the neon glow border.
 */
package com.zalvazo.notapp.core.presentation.ui.bot

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.modifier.neonGlow
import app.theme2.appColors

@Composable
fun NotBot(
    botState: BotVisualState,
    modifier: Modifier
) {
    // Remembered so the mood survives recomposition; it starts as IDLE.
    val mood = remember { mutableStateOf(BotMood.IDLE) }

    // Keyed on the impulse id, so the effect restarts only when that id changes, cancelling the
    // previous run; a null id is also a key.
    LaunchedEffect(botState.impulse?.id) {
        BotMoodEffect(botState, mood)
    }

    // Each mood maps to one theme color, and the when covers every mood listed here.
    val moodColor = when (mood.value) {
        BotMood.IDLE -> MaterialTheme.colorScheme.primary
        BotMood.HAPPY -> MaterialTheme.appColors.happy
        BotMood.ANGRY -> MaterialTheme.appColors.angry
    }
    // A mood change fades the glow color over 600 ms instead of switching at once.
    val animatedGlow = animateColorAsState(
        targetValue = moodColor,
        animationSpec = tween(
            durationMillis = 600,
            easing = FastOutSlowInEasing
        ),
        label = "neonGlow"
    )

    Box(
        modifier = modifier
            .background(
                color = MaterialTheme.colorScheme.background,
                shape = CircleShape
            )
            .size(160.dp)
            .neonGlow(
                shape = CircleShape,                     // круг
                borderColor = animatedGlow.value.copy(alpha = 0.7f),
                backgroundColor = MaterialTheme.colorScheme.background
            )
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.onBackground,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // Within the 160 dp box, whose center is at 80, the eyes end up centered at x 56 and 104
        // and y 64. That places them at 40 to 72 and 88 to 120 dp across, leaving a 16 dp gap.
        val eyeWidth = 32.dp
        val eyeHeight = 48.dp
        val eyeOffset = 24.dp
        val offsetY = (-16).dp

        BotEye(
            Modifier
                .size(eyeWidth, eyeHeight)
                .offset(x = -eyeOffset, y = offsetY)
        )
        BotEye(
            Modifier
                .size(eyeWidth, eyeHeight)
                .offset(x = eyeOffset, y = offsetY)
        )
    }
}
