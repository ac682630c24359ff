/*
 * Draws a campaign's schedule as a horizontal timeline of five dots joined by four connectors,
 * with a date and time label under each dot. CampaignTimePeriodTimeline reads five timestamps from
 * a CampaignTimePeriod and uses the current period string to choose which connector, if any, is
 * drawn as neon. Later stages sit further left, so time runs from right to left. The connector
 * weights (1, 2, 1, 2) are repeated by the label row's spacers. DotLabel turns a timestamp in
 * seconds or milliseconds into a day-month date and an HH:mm time on the device's clock.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.campaign.model2.CampaignTimePeriod
import app.theme2.appColors
import calendar.CalendarDateTime
import dateformat.DatePattern
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.finished_time_period
import org.jetbrains.compose.resources.stringResource
import kotlin.math.abs

/* ─── Main Component ─────────────────────────────────────────────────────────── */

@Composable
fun CampaignTimePeriodTimeline(
    campaignTimePeriod: CampaignTimePeriod?,
    modifier: Modifier = Modifier,
    currentTimePeriod: String? = null,
) {
    // A null period draws nothing at all, not even the title.
    campaignTimePeriod ?: return

    // Any of these may be null, in which case its DotLabel shows an empty date and no time.
    val startJoinTime: Long? = campaignTimePeriod.startJoinTime
    val finishJoinTime: Long? = campaignTimePeriod.finishJoinTime
    val startPublishTime: Long? = campaignTimePeriod.startPublishTime
    val finishPublishTime: Long? = campaignTimePeriod.finishPublishTime
    val finishCampaignTime: Long? = campaignTimePeriod.finishCampaignTime

    // Define the 5 dot columns (4 connector segments between them)
    // columns
    // 0 -> finish campaign
    // 1 -> finish publish
    // 2 -> start publish
    // 3 -> finish join
    // 4 -> start join
    val timeline = arrayListOf(
        ConnectorConfig(StepStyle.Dashed, null),
        ConnectorConfig(StepStyle.Dashed, TimePeriodType.PUBLISHED),
        ConnectorConfig(StepStyle.Dashed, null),
        ConnectorConfig(StepStyle.Dashed, TimePeriodType.JOINED)
    )
    // Determine active connector index based on current time period
    val currentUpper = currentTimePeriod?.trim()?.uppercase()
    // The input is trimmed and upper-cased first, so " join_time " matches JOIN_TIME, and at most
    // one connector turns neon. JOIN_TIME lights index 3 (between start join and finish join),
    // JOIN_TIME_FINISHED lights index 2, PUBLISH_TIME lights index 1 and PUBLISH_TIME_FINISHED
    // lights index 0. NOT_STARTED, FINISHED, null, blank or any other value leaves all four
    // dashed. The two finished states get a new config with a null label, while the other two pass
    // the existing config to withNeonType.
    when (currentUpper) {
        "NOT_STARTED",
        "FINISHED" -> null
        // -> none active
        "JOIN_TIME"           -> timeline[3] = ConnectorConfig.withNeonType(timeline[3])
        "JOIN_TIME_FINISHED"  -> timeline[2] = ConnectorConfig(StepStyle.Neon,null)
        "PUBLISH_TIME"        -> timeline[1] = ConnectorConfig.withNeonType(timeline[1])
        "PUBLISH_TIME_FINISHED" -> timeline[0] = ConnectorConfig(StepStyle.Neon,null)
        null, ""                -> {}
        else                    -> {}
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(8.dp))

        Box(
            contentAlignment = Alignment.Center
        ) {
            // The title shares this Box with the dots row and is pinned to its top start, while
            // the row below aligns its children to the bottom.
            Text(
                text = stringResource(Res.string.finished_time_period),
                modifier = Modifier.align(Alignment.TopStart),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.labelSmall,
            )
            // ── Dots + Connectors Row ──────────────────────────────────────────
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                // One leading dot plus one dot after each connector gives five dots for four
                // connectors.
                Dot()
                timeline.forEachIndexed { i, connector ->
                    val defaultWeight = when (i % 2) {
                        // Indices 0 and 2 get weight 1 and indices 1 and 3 get weight 2, so the
                        // gaps labelled PUBLISHED and JOINED are twice as wide as the unlabelled
                        // ones.
                        0 -> 1f
                        else -> 2f
                    }
                    // This local shadows the function's modifier parameter. The bottom padding
                    // keeps the connector 4dp above the row's bottom edge, where the dots rest.
                    val modifier = Modifier.weight(defaultWeight).padding(bottom = 4.dp)
                    when (connector.type) {
                        StepStyle.Neon -> TimePeriodNeonConnector(connector.label,modifier)
                        StepStyle.Dashed -> TimePeriodDashedConnector(connector.label,modifier)
                    }
                    Dot()
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        // ── Labels Row ────────────────────────────────────────────────────
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // From left to right the labels are finish campaign, finish publish, start publish,
            // finish join and start join, in the same order as the dot columns.
            DotLabel(finishCampaignTime)
            Spacer(modifier = Modifier.weight(1f))
            DotLabel(finishPublishTime)
            Spacer(modifier = Modifier.weight(2f))
            DotLabel(startPublishTime)
            Spacer(modifier = Modifier.weight(1f))
            DotLabel(finishJoinTime)
            Spacer(modifier = Modifier.weight(2f))
            DotLabel(startJoinTime)
        }
    }
}

/* ─── Timeline Dot ───────────────────────────────────────────────────────────── */


@Composable
fun Dot(modifier: Modifier = Modifier, dotSize: Int = 10) {
    // The size defaults to 10dp, and the box is clipped to a circle before it is filled with the
    // theme's timeline dot colour.
    Box(
        modifier = modifier
            .size(dotSize.dp)
            .clip(CircleShape)
            .background(MaterialTheme.appColors.timelineDot)
    )
}


// ── Label (below dot) ────────────────────────────────────────────────────────

@Composable
fun RowScope.DotLabel(timestampSeconds: Long?) {
    // For example, 1_700_000_000 is below 10^12 and becomes 1_700_000_000_000 ms, while
    // 1_700_000_000_000 is not below it and is used as is. The instant is then read in the
    // device's current time zone.
    val dateFormatter = timestampSeconds?.let { ts ->
        // Values below 10^12 are taken as seconds, larger ones as milliseconds
        val millis = if (abs(ts) < 1_000_000_000_000L) ts * 1000L else ts
        val instant = Instant.fromEpochMilliseconds(millis)
        val localDateTime = instant.toLocalDateTime(TimeZone.currentSystemDefault())
        CalendarDateTime.fromLocalDateTime(localDateTime)
    }
    // The pattern "d MMMM" is parsed into tokens, and each token is formatted by the same
    // CalendarDateTime before they are joined with no separator.
    val dateStr = dateFormatter?.let { formatter ->
        val pattern = DatePattern(5)
        pattern.parse("d MMMM")
        pattern.tokens.joinToString("") { token -> formatter.format(token) }
    }
    // A null timestamp still draws a Text, just with an empty date.
    val finalDate = dateStr ?: ""

    // The time of day on the same clock as the date above.
    val timeStr = dateFormatter?.let { it.format("HH") + ":" + it.format("mm") }

    Box(
        contentAlignment = Alignment.TopCenter,

        ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = finalDate,
                color = MaterialTheme.appColors.timelineLabel,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall,
            )
            // The time line appears only for a non-null timestamp, so a label without a timestamp
            // is a single line tall.
            if (timeStr != null) {
                Text(
                    text = timeStr,
                    color = MaterialTheme.appColors.timelineLabel,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall.copy(
                        fontSize = 10.sp
                    )
                )
            }
        }
    }
}
