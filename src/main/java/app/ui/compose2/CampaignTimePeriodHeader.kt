/*
 * Builds a rounded header strip whose text reads "today", then the current local date as day and
 * month name, then a localized label for a campaign's time period. The composable reads the system
 * clock and default time zone and turns the date into a CalendarDateTime. It formats that date
 * through the parsed DatePattern tokens, while a private helper maps the raw status string to a
 * Compose resource string. Only the date span gets the theme's highlight color.
 */
package app.ui.compose2

import calendar.CalendarDateTime
import kotlinx.datetime.toLocalDateTime
import dateformat.DatePattern
import kotlinx.datetime.TimeZone
import app.theme2.appColors
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.time_period_finished
import not.composeapp.generated.resources.time_period_join_time
import not.composeapp.generated.resources.time_period_join_time_finished
import not.composeapp.generated.resources.time_period_not_started
import not.composeapp.generated.resources.time_period_publish_time
import not.composeapp.generated.resources.time_period_publish_time_finished
import not.composeapp.generated.resources.time_period_unknown

import org.jetbrains.compose.resources.stringResource

/**
 * نمایش «امروز + تاریخ + وضعیت زمانی کمپین» (انتشار، عضویت، …) در یک `Surface` به ارتفاع 56dp.
 *
 * عناوین وضعیت از Compose Resources (`Res.string.time_period_*`).
 */
@Composable
fun CampaignTimePeriodHeaderBox(
    statusRaw: String?,
    modifier: Modifier = Modifier
) {
    // The clock is read on each composition and not remembered, so the shown date changes only
    // when this composable recomposes.
    val nowMillis = Clock.System.now().toEpochMilliseconds()
    val today = Instant.fromEpochMilliseconds(nowMillis)
    val dateTime = today.toLocalDateTime(TimeZone.currentSystemDefault())
    val date = CalendarDateTime.fromLocalDateTime(dateTime)
    val patternBuilder = DatePattern(5)
    patternBuilder.parse("d MMMM")
    // Each pattern part renders its piece of the date; the pieces are concatenated.
    val dateStr = patternBuilder.tokens.joinToString("") { date.format(it) }
    val statusLabel = campaignTimePeriodStatusLabelFor(statusRaw)
    val text = buildAnnotatedString {
        append("امروز ")
        // The offset is taken after the prefix, so the style covers only the range from start to
        // length. With the six-character prefix, the highlight starts at index 6 and ends after
        // the date.
        val start = length
        append(dateStr)
        addStyle(
            SpanStyle(color = MaterialTheme.appColors.highlight),
            start,
            length
        )
        // The space keeps the date and the status label apart.
        append(" ")
        append(statusLabel)
    }
    // The Surface fills the available width at a fixed 56dp height. The Text fills it and sits at
    // the end edge, 10dp from it.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surface,
        content = {
            Text(
                modifier = Modifier.fillMaxSize().padding(end = 10.dp),
                text = text,
                textAlign = TextAlign.End,
            )
        }
    )
}

/**
 * Input is trimmed and uppercased, so " join_time " matches JOIN_TIME. Null becomes an empty
 * string and, like any unmatched value, gets the unknown label.
 */
@Composable
private fun campaignTimePeriodStatusLabelFor(statusRaw: String?): String {
    return when (statusRaw?.trim()?.uppercase() ?: "") {
        "PUBLISH_TIME" -> stringResource(Res.string.time_period_publish_time)
        "PUBLISH_TIME_FINISHED" -> stringResource(Res.string.time_period_publish_time_finished)
        "JOIN_TIME" -> stringResource(Res.string.time_period_join_time)
        "JOIN_TIME_FINISHED" -> stringResource(Res.string.time_period_join_time_finished)
        "FINISHED" -> stringResource(Res.string.time_period_finished)
        "NOT_STARTED" -> stringResource(Res.string.time_period_not_started)
        else -> stringResource(Res.string.time_period_unknown)
    }
}
