/*
 * Turns campaign status strings into UI text and decisions. Every function upper-cases its input
 * before comparing, so matching ignores letter case, but only campaignStatusLabelFor also trims
 * surrounding spaces. isJoinable decides eligibility from a status plus a second value.
 * twoMessagesFor supplies a headline and hint pair for statuses that block joining, or null when
 * no message applies. Both composable functions resolve string resources, so they must run inside
 * composition.
 */
package app.campaign.status

import androidx.compose.runtime.Composable
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.campaign_is_over
import not.composeapp.generated.resources.campaign_status_finished
import not.composeapp.generated.resources.campaign_status_join_time
import not.composeapp.generated.resources.campaign_status_join_time_finished
import not.composeapp.generated.resources.campaign_status_not_started
import not.composeapp.generated.resources.campaign_status_publish_time
import not.composeapp.generated.resources.campaign_status_publish_time_finished
import not.composeapp.generated.resources.campaign_status_unknown
import not.composeapp.generated.resources.check_activity_in_campaign_detail
import not.composeapp.generated.resources.check_other_campaigns
import not.composeapp.generated.resources.connect_your_account_in_profile
import not.composeapp.generated.resources.join_time_expired
import not.composeapp.generated.resources.no_slot_for_your_level
import not.composeapp.generated.resources.slot_is_full
import not.composeapp.generated.resources.you_didnt_join_in_join_time
import not.composeapp.generated.resources.you_dont_have_level
import org.jetbrains.compose.resources.stringResource

@Composable
fun campaignStatusLabelFor(status: String?): String {
    // The trimmed status is upper-cased, so matching ignores letter case. A null status, or any value
    // not listed, gets the unknown label.
    return when (status?.let { it.trim() }?.uppercase()) {
        "PUBLISH_TIME" -> stringResource(Res.string.campaign_status_publish_time)
        "PUBLISH_TIME_FINISHED" -> stringResource(Res.string.campaign_status_publish_time_finished)
        "JOIN_TIME" -> stringResource(Res.string.campaign_status_join_time)
        "JOIN_TIME_FINISHED" -> stringResource(Res.string.campaign_status_join_time_finished)
        "FINISHED" -> stringResource(Res.string.campaign_status_finished)
        "NOT_STARTED" -> stringResource(Res.string.campaign_status_not_started)
        else -> stringResource(Res.string.campaign_status_unknown)
    }
}

/**
 * Returns true for JOINABLE, or for JOINED unless the second value is FINISHED. A null status is
 * never joinable, while JOINED with a null second value counts as joinable. Surrounding spaces are
 * not trimmed, so a status of " JOINABLE" gives false.
 */
fun isJoinable(status: String?, other: String?): Boolean {
    val normalizedStatus = status?.uppercase()
    val normalizedOther = other?.uppercase()
    return (normalizedStatus == "JOINABLE" ||
            (normalizedStatus == "JOINED" && normalizedOther != "FINISHED"))
}

@Composable
fun twoMessagesFor(status: String?, other: String?): Pair<String, String>? {
    val normalizedStatus = status?.uppercase()
    val normalizedOther = other?.uppercase()

    // The status values checked are distinct, so at most one pair can match. JOINED with FINISHED
    // is the only case that reads the second value; JOINED with anything else falls through to
    // null, matching isJoinable treating it as joinable.
    return when {
        normalizedStatus == "NO_LEVEL" ->
            Pair(
                stringResource(Res.string.you_dont_have_level),
                stringResource(Res.string.connect_your_account_in_profile)
            )
        normalizedStatus == "NO_SLOT" ->
            Pair(
                stringResource(Res.string.no_slot_for_your_level),
                stringResource(Res.string.check_other_campaigns)
            )
        normalizedStatus == "FULL_SLOT" ->
            Pair(
                stringResource(Res.string.slot_is_full),
                stringResource(Res.string.check_other_campaigns)
            )
        normalizedStatus == "EXPIRED" ->
            Pair(
                stringResource(Res.string.join_time_expired),
                stringResource(Res.string.you_didnt_join_in_join_time)
            )
        normalizedStatus == "JOINED" && normalizedOther == "FINISHED" ->
            Pair(
                stringResource(Res.string.campaign_is_over),
                stringResource(Res.string.check_activity_in_campaign_detail)
            )
        else -> null
    }
}
