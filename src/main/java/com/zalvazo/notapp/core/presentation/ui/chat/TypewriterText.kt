/*
 * Shows text that reveals itself character by character, or all at once when animation is off or
 * the text is empty. The typing duration comes from the length, a per-character delay and extra
 * time per punctuation mark, then is divided by speed and capped. An Animatable runs from the
 * start fraction to 1 over that duration, and a derived count of visible characters follows it.
 * onFinished is read through rememberUpdatedState, so the latest callback runs once typing ends or
 * is skipped.
 */
package com.zalvazo.notapp.core.presentation.ui.chat

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

// Characters that add an extra pause to the typing duration.
private val punctuation = setOf('.', ',', '!', '?', '؟', ';', ':', '،', '؛', '…', '\n')

@Composable
fun TypewriterText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    color: Color,
    animate: Boolean,
    speed: Float = 1f,
    startCount: Int = 80,
    baseDelayMs: Int = 120,
    charDelayMs: Int = 32,
    pauseWeight: Int = 160,
    maxMillis: Int? = 6000,
    easing: Easing = LinearEasing,
    onFinished: () -> Unit,
) {
    val safeOnFinished = rememberUpdatedState(onFinished)
    val totalChars = text.length

    // Skips the animation, but onFinished still runs on every change of text or animate, so
    // callers are notified even for empty text.
    if (!animate || totalChars == 0) {
        LaunchedEffect(text, animate) { safeOnFinished.value() }
        Text(
            text = text,
            modifier = modifier,
            color = color,
            style = style
        )
        return
    }

    val pauses = remember(text) { text.count { it in punctuation } }

    // Longer texts get a higher cap: 20 ms per character beyond 160, at most 14 s.
    val maxTotalMs = remember(totalChars, maxMillis) {
        // A null maxMillis means no cap. For example, 300 characters with base 6000 gives 6000 +
        // 140 × 20 = 8800 ms.
        maxMillis?.let { base ->
            val extra = max(0, totalChars - 160)
            min(base + extra * 20, 14_000)
        }
    }

    val totalMs = remember(totalChars, pauses, baseDelayMs, charDelayMs, pauseWeight, maxTotalMs, speed) {
        val raw = (baseDelayMs + charDelayMs * totalChars + pauseWeight * pauses)
        // Speed is floored at 0.1 so a zero or negative speed cannot divide by zero. For example,
        // 100 characters, no punctuation, default values and speed 1 give 120 + 3200 = 3320 ms.
        val scaled = (raw / max(speed, 0.1f)).roundToInt()
        // A cap of zero or less forces a duration of 0, which the effect below treats as finish at
        // once.
        maxTotalMs?.let { cap -> if (cap > 0) min(scaled, cap) else 0 } ?: scaled
    }

    val progress = remember(text) { Animatable(0f) }

    LaunchedEffect(text, totalMs, startCount) {
        // The first startCount characters show at once. For example, 80 of 200 characters starts
        // the progress at 0.4.
        progress.snapTo(min(startCount, totalChars).toFloat() / totalChars)
        if (totalMs <= 0) {
            progress.snapTo(1f)
            safeOnFinished.value()
            return@LaunchedEffect
        }
        progress.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = totalMs,
                easing = easing
            )
        )
        safeOnFinished.value()
    }

    val visibleCount by remember(progress, totalChars) {
        derivedStateOf {
            // Truncating the product means the last character appears only when progress reaches
            // 1.
            val p = progress.value
            (totalChars * p)
                .toInt()
                .coerceIn(0, totalChars)
        }
    }

    Text(
        text = text.take(visibleCount),
        modifier = modifier,
        color = color,
        style = style
    )
}
