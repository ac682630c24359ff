/*
 * Shows a countdown to a target epoch time as minute, hour and day boxes that refresh only when
 * the rounded-up minute count changes. JoinedEventCardTimer converts the target to milliseconds
 * and hands it to JoinedEventCardTimeBoxes. There, a coroutine loop writes the current time into
 * nowMs, and the remaining time is split into parts that JoinedTimeBox draws. All state is keyed
 * on the target, so a new target restarts the loop and resets the finished flag.
 */
package com.zalvazo.notapp.features.event.presentation.joined.ui.parts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.modifier.cardDropShadow
import kotlinx.coroutines.delay
import kotlin.math.abs
import kotlinx.datetime.Clock

/**
 * ًمعرفی:
 *  - به‌روزرسانی در ابتدای هر دقیقه (حداقل 200 میلی‌ثانیه تأخیر).
 *  - محاسبه days / hours / minutes فقط وقتی اختلاف زمان عوض شود انجام می‌شود.
 *  - حفظ رفتار onFinished یک‌بار.
 */
@Composable
fun JoinedEventCardTimeBoxes(
    targetEpochMillis: Long,
    modifier: Modifier = Modifier,
    widthSize: Dp,
    padding: Dp = 4.dp,
    spaceBetweenTimerBox: Dp = 8.dp,
    timerTextBoxBackground: Color = MaterialTheme.colorScheme.surface,
    onFinished: (() -> Unit)? = null
) {
    // Keyed on the target so that a new target starts from a fresh clock reading rather than a
    // stale one.
    var nowMs by remember(targetEpochMillis) {
        mutableStateOf(Clock.System.now().toEpochMilliseconds())
    }
    var hasFinished by remember(targetEpochMillis) { mutableStateOf(false) }
    // Captured once per target: if the target is already past at first composition, onFinished is
    // never invoked and only zeros are shown.
    val shouldNotifyFinish = remember(targetEpochMillis) {
        targetEpochMillis > nowMs
    }

    LaunchedEffect(targetEpochMillis) {
        while (true) {
            val currentMs = Clock.System.now().toEpochMilliseconds()
            nowMs = currentMs
            val diff = targetEpochMillis - currentMs
            if (diff <= 0L) {
                if (!hasFinished) {
                    hasFinished = true
                    if (shouldNotifyFinish) onFinished?.invoke()
                }
                // Breaking ends the effect for good, and nowMs now sits at or past the target, so
                // the boxes read zero.
                break
            }
            // Wait until the shown minute count next changes, counted back from the target
            val nextMinuteMs = currentMs + ((diff - 1L) % 60_000L) + 1L
            // The 200 ms floor avoids a near-zero wait right before a minute boundary. For
            // example, 50 ms left before the boundary is raised to 200.
            val delayMs = (nextMinuteMs - currentMs).coerceAtLeast(200L)
            // For example, with diff 90,000 ms the wait is (89,999 % 60,000) + 1 = 30,000 ms,
            // after which the displayed count drops from 2 minutes to 1.
            delay(delayMs)
        }
    }

    val diffMs = (targetEpochMillis - nowMs).coerceAtLeast(0L)
    val (days, hours, minutes) = remember(diffMs) {
        if (diffMs <= 0L) Triple(0L, 0L, 0L)
        else {
            // Minutes are rounded up, so 1 ms left still shows one minute. For example, 90,000,000
            // ms gives 1,500 minutes, which splits into 1 day, 1 hour and 0 minutes.
            val totalMinutes = (diffMs + 59_999L) / 60_000L
            val days = totalMinutes / (60L * 24L)
            val hours = (totalMinutes % (60L * 24L)) / 60L
            val minutes = (totalMinutes % (60L * 24L)) % 60L
            Triple(days, hours, minutes)
        }
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spaceBetweenTimerBox),
        modifier = modifier
    ) {
        JoinedTimeBox(minutes, "دقیقه", widthSize, padding, timerTextBoxBackground)
        JoinedTimeBox(hours, "ساعت", widthSize, padding, timerTextBoxBackground)
        JoinedTimeBox(days, "روز", widthSize, padding, timerTextBoxBackground)
    }
}

@Composable
fun JoinedEventCardTimer(
    targetEpochMillis: Long?,
    modifier: Modifier = Modifier,
    eventTitle: String = "تا شروع ایونت",
    onFinished: (() -> Unit)? = null,
) {
    // For example, 1,700,000,000 is read as seconds and becomes 1,700,000,000,000 ms. A null
    // target becomes 0, which is always past, so the boxes show zeros and onFinished is not
    // called.
    val target = remember(targetEpochMillis) {
        // Values below 1e12 are treated as seconds and converted to millis
        targetEpochMillis?.let { v ->
            if (abs(v) < 1_000_000_000_000L) v * 1000L else v
        } ?: 0L
    }

    Column(
        modifier = modifier.width(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        JoinedEventCardTimeBoxes(
            targetEpochMillis = target, widthSize = 32.dp,
            onFinished = onFinished
        )
        Text(
            text = eventTitle,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
            modifier = Modifier
        )
    }
}

@Composable
fun JoinedTimeBox(value: Long, label: String, widthSize: Dp, padding: Dp, timerTextBoxBackground: Color) {
    // The padding argument sets the box's corner radius, not its inner spacing, and widthSize
    // fixes the box width whatever the value's length.
    Surface(
        modifier = Modifier.cardDropShadow(color = Color.Black.copy(alpha = 0.6f), radius = 4.dp),
        shape = RoundedCornerShape(padding),
        color = timerTextBoxBackground
    ) {
        Column(
            modifier = Modifier.width(widthSize),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = value.toString())
            Text(text = label)
        }
    }
}
