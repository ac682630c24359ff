/*
 * Shows a live countdown to a target epoch time as three boxes for minutes, hours and days. A
 * coroutine keyed on the target writes the current time into state. It sleeps until the shown
 * minute would change and stops once the target is reached. Each write recomposes the row, which
 * splits the remaining time into whole days, hours and minutes, each drawn by TimeBox.
 */
package com.zalvazo.notapp.features.campaign.presentation.ui.parts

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
fun CampaignTimeBoxes(
    targetEpochMillis: Long,
    modifier: Modifier = Modifier,
    boxWidth: Dp = 40.dp,          // عرض هر باکس
    cornerRadius: Dp = 4.dp,      // گردی گوشه‌ها
    spacing: Dp = 8.dp,            // فاصله بین باکس‌ها
    backgroundColor: Color = MaterialTheme.colorScheme.surface
) {
    // Keyed on the target so that a new target resets the clock snapshot and the finished flag
    // along with the restarted effect below.
    var nowMs by remember(targetEpochMillis) { mutableStateOf(Clock.System.now().toEpochMilliseconds()) }
    var hasFinished by remember(targetEpochMillis) { mutableStateOf(false) }

    // A new target cancels the old loop, so only one ticker runs at a time.
    LaunchedEffect(targetEpochMillis) {
        while (true) {
            val now = Clock.System.now().toEpochMilliseconds()
            nowMs = now
            val remaining = targetEpochMillis - now
            // At or past the target the loop ends for good, and the clamp below then shows all
            // zeros.
            if (remaining <= 0) {
                if (!hasFinished) hasFinished = true
                break
            }
            // هر دقیقه یک بار
            val delayMs = remaining % 60_000L + 1L
            // This sleeps until the shown minutes next change. At remaining = 125_000 it waits
            // 5_001 ms. The 200 ms floor only applies within 200 ms of a minute boundary.
            delay(delayMs.coerceAtLeast(200L))
        }
    }

    // محاسبه‌ی مدت‌زمان باقی‌مانده
    val remainingMs = (targetEpochMillis - nowMs).coerceAtLeast(0L)
    val (days, hours, minutes) = remember(remainingMs) {
        // Seconds are dropped. For example, 90_061_000 ms gives 90_061 s, which is 1 day; 3_661 s
        // of the last day is 1 hour, and 90_061 % 3600 = 61 s is 1 minute.
        val totalSeconds = remainingMs / 1000L
        val d = totalSeconds / (60 * 60 * 24)
        val h = (totalSeconds % (60 * 60 * 24)) / 3600
        val m = (totalSeconds % 3600) / 60
        Triple(d, h, m)
    }

    // ردیف سه‌تایی
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Row puts its first child at the layout's start edge, so minutes come first and days last
        // in reading order.
        TimeBox(value = minutes, label = "دقیقه", minWidth = boxWidth, cornerRadius = cornerRadius, color = backgroundColor)
        TimeBox(value = hours,   label = "ساعت",    minWidth = boxWidth, cornerRadius = cornerRadius, color = backgroundColor)
        TimeBox(value = days,    label = "روز",     minWidth = boxWidth, cornerRadius = cornerRadius, color = backgroundColor)
    }
}

@Composable
fun TimeBox(value: Long, label: String, minWidth: Dp, cornerRadius: Dp, color: Color) {
    Surface(
        shape = RoundedCornerShape(cornerRadius),
        color = color
    ) {
        // The width is only a minimum, so a box grows past boxWidth when its number or label needs
        // more room, and boxes in one row can differ in width.
        Column(
            modifier = Modifier.widthIn(min = minWidth),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = value.toString(), style = MaterialTheme.typography.titleMedium)
            Text(text = label, style = MaterialTheme.typography.labelSmall)
        }
    }
}
