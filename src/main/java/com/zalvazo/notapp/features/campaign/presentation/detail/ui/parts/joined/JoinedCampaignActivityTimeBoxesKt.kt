/*
 * Shows a live countdown to a target epoch-millisecond time as three bordered boxes for minutes,
 * hours and days. A coroutine reads the system clock about once per second and stores it in state,
 * and each change recomposes the row. The remaining milliseconds are split into whole days, hours
 * and minutes, and the seconds are dropped. Each box is drawn by the shared TimeBox composable.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock

@Composable
fun JoinedCampaignActivityTimeBoxes(
    targetTime: Long,
    modifier: Modifier = Modifier,
    minWidth: Dp,
    cornerRadius: Dp = 4.dp,
    spacing: Dp = 8.dp,
    color: Color = Color.Transparent
) {
    // Keyed on targetTime, so a new target resets this state, and the LaunchedEffect below
    // restarts with it.
    var currentTime by remember(targetTime) {
        mutableStateOf(Clock.System.now().toEpochMilliseconds())
    }
    var isCampaignEnded by remember(targetTime) { mutableStateOf(false) }

    // Ticks the current time until the target time is reached
    LaunchedEffect(targetTime) {
        while (true) {
            // Writing this state each tick triggers recomposition; the loop stops once the target
            // is reached, so the display then stays at zero.
            currentTime = Clock.System.now().toEpochMilliseconds()
            val diff = targetTime - currentTime

            if (diff <= 0) {
                isCampaignEnded = true
                break
            }

            delay(1000)
        }
    }

    // Clamped so a past target, or the first frame after it passes, shows zeros rather than
    // negative values.
    val differenceMs = (targetTime - currentTime).coerceAtLeast(0)

    // Example: 90,061,000 ms gives 90,061 s, which is d=1 with 3,661 s left, so h=1 and m=1; the
    // one leftover second is dropped.
    val (days, hours, minutes) = remember(differenceMs) {
        val totalSeconds = differenceMs / 1000
        val d = totalSeconds / (24 * 3600)
        val h = (totalSeconds % (24 * 3600)) / 3600
        val m = (totalSeconds % 3600) / 60
        Triple(d, h, m)
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Children run minutes, hours, days from the start edge of the row.
        TimeBox(
            value = minutes,
            label = "دقیقه",
            minWidth = minWidth,
            cornerRadius = cornerRadius,
            color = color,
        )
        TimeBox(
            value = hours,
            label = "ساعت",
            minWidth = minWidth,
            cornerRadius = cornerRadius,
            color = color,
        )
        TimeBox(
            value = days,
            label = "روز",
            minWidth = minWidth,
            cornerRadius = cornerRadius,
            color = color,
        )
    }
}

/**
 * Draws one value above its label inside a bordered surface at least minWidth wide.
 */
@Composable
fun TimeBox(
    value: Long,
    label: String,
    minWidth: Dp,
    cornerRadius: Dp,
    color: Color
) {
    Surface(
        shape = RoundedCornerShape(cornerRadius),
        color = color,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(0.25.dp, MaterialTheme.colorScheme.primary)
    ) {
        Column(
            modifier = Modifier.widthIn(min = minWidth),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = value.toString())
            Text(text = label)
        }
    }
}
