/*
 * Counts down to an epoch-millis deadline, showing minutes, hours and days in three boxes. A
 * LaunchedEffect keyed on the target writes the clock into nowMs, sleeps until the shown minutes
 * next drop, and stops once the deadline passes, calling onFinished at most once per target. Each
 * write to nowMs recomposes the row, which splits the remaining time into whole days, hours and
 * minutes and drops the seconds. TimeBox draws each number with its label on a rounded Surface.
 */
package com.zalvazo.notapp.features.campaign.presentation.explore.ui.parts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock

@Composable
fun ExploreCardTimeBoxes(
    targetEpochMillis: Long,
    modifier: Modifier = Modifier,
    minWidth: Dp,
    cornerRadius: Dp = 4.dp,
    spacing: Dp = 8.dp,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    onFinished: (() -> Unit)?
) {

    // Keyed on the target, so a new deadline starts with a fresh clock reading and, together with
    // hasFinished, a fresh finished flag.
    val nowMs: MutableState<Long> =
        remember(targetEpochMillis) { mutableStateOf(Clock.System.now().toEpochMilliseconds()) }

    // Keeps onFinished to a single call per target.
    val hasFinished: MutableState<Boolean> =
        remember(targetEpochMillis) { mutableStateOf(false) }

    LaunchedEffect(targetEpochMillis) {
        // Aligned to the minute boundaries of the remaining time, where the shown minutes change
        while (true) {
            val now = Clock.System.now().toEpochMilliseconds()
            nowMs.value = now

            val remaining = targetEpochMillis - now
            // This also holds on the first pass when the target is already past, so onFinished
            // fires right away.
            if (remaining <= 0L) {
                if (!hasFinished.value) {
                    hasFinished.value = true
                    onFinished?.invoke()
                }
                break
            }

            // Example: remaining = 125_000 gives a wait of 5_001 ms, when 1 minute shows. The
            // wait is never under 200 ms, so a tick just before a boundary does not loop tightly.
            val wait = (remaining % 60_000L + 1L).coerceAtLeast(200L)
            delay(wait)
        }
    }

    // Clamped so a deadline in the past shows zeros instead of negative counts.
    val remaining = (targetEpochMillis - nowMs.value).coerceAtLeast(0L)

    // Recomputed only when remaining changes. Example: 90_061_000 ms is 90_061 s, which gives 1
    // day, (90_061 % 86_400) / 3600 = 1 hour and (90_061 % 3600) / 60 = 1 minute.
    val parts = remember(remaining) {
        val totalSeconds = remaining / 1_000
        val days = totalSeconds / (24 * 3600)
        val hours = (totalSeconds % (24 * 3600)) / 3600
        val minutes = (totalSeconds % 3600) / 60
        Triple(days, hours, minutes)
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // containerColor is passed positionally as the last argument of TimeBox.
        TimeBox(value = parts.third, label = "دقیقه", minWidth = minWidth, cornerRadius = cornerRadius, containerColor)
        TimeBox(value = parts.second, label = "ساعت", minWidth = minWidth, cornerRadius = cornerRadius, containerColor)
        TimeBox(value = parts.first, label = "روز", minWidth = minWidth, cornerRadius = cornerRadius, containerColor)
    }
}

/**
 * widthIn gives every box at least minWidth, so boxes with one or two digits line up to the same
 * width.
 */
@Composable
fun TimeBox(value: Long, label: String, minWidth:Dp, cornerRadius: Dp, containerColor: Color) {
    Surface(
        shape = RoundedCornerShape(cornerRadius),
        color = containerColor
    ) {
        Column(
            modifier = Modifier.widthIn(min = minWidth),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = value.toString(), style = MaterialTheme.typography.labelMedium)
            Text(text = label, style = MaterialTheme.typography.labelSmall)
        }
    }
}
