/*
 * Renders the detail panel for one wallet transaction in Compose: a title header, an empty-state
 * card, and a section for each transaction kind. Each section stacks LabeledValueRow entries in
 * one full-width column. It always shows a type row, then adds amount, status and time rows from
 * the shared ContentState, plus rows from its own detail model, and skips any row whose value is
 * null. Status text goes through parseStatus into a PanelState, which picks the StatusChip colours
 * and decides whether the pending-review note box appears. The bonus and penalty sections build a
 * buy or system detail and reuse that section, and every amount passes through formatSignedNumber
 * so it carries an explicit sign.
 */
package wallet.parts

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import format.formatAmount
import model.BonusDetail
import model.BuyDetail
import model.CampaignDetail
import model.CashoutDetail
import model.EventDetail
import model.InviteDetail
import model.PenaltyDetail
import model.SystemDetail
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.review_pending_note
import not.composeapp.generated.resources.transaction_detail_account_label
import not.composeapp.generated.resources.transaction_detail_amount_label
import not.composeapp.generated.resources.transaction_detail_brand_label
import not.composeapp.generated.resources.transaction_detail_campaign_name_label
import not.composeapp.generated.resources.transaction_detail_conversion_rate_label
import not.composeapp.generated.resources.transaction_detail_empty_message
import not.composeapp.generated.resources.transaction_detail_event_name_label
import not.composeapp.generated.resources.transaction_detail_invited_user_label
import not.composeapp.generated.resources.transaction_detail_level_label
import not.composeapp.generated.resources.transaction_detail_participants_label
import not.composeapp.generated.resources.transaction_detail_payment_id_label
import not.composeapp.generated.resources.transaction_detail_reason_label
import not.composeapp.generated.resources.transaction_detail_rejection_reason_label
import not.composeapp.generated.resources.transaction_detail_rial_value_label
import not.composeapp.generated.resources.transaction_detail_status_label
import not.composeapp.generated.resources.transaction_detail_step_label
import not.composeapp.generated.resources.transaction_detail_time_label
import not.composeapp.generated.resources.transaction_detail_title
import not.composeapp.generated.resources.transaction_detail_type_label
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import app.theme2.appColors

/**
 * Only the bonus coin is carried into the BuyDetail, and the other three constructor arguments are
 * null, so the buy section shows just the shared rows plus an amount. The amount row prefers
 * state.amount and falls back to bonus.coin only when state.amount is null.
 */
@Composable
internal fun TransactionDetailBonusSection(
    bonus: BonusDetail,
    state: ContentState,
) = TransactionDetailBuySection(BuyDetail(bonus.coin, null, null, null), state) // the buy's rows, the bonus's coins as the amount

/**
 * Shows the type row, the amount row (state.amount, otherwise buy.coin), then the status and time
 * rows, and then rate, tomanValue and paymentId, each only when that field is non-null.
 */
@Composable
internal fun TransactionDetailBuySection(
    buy: BuyDetail,
    state: ContentState,
) {
    // The Row holds a single child, and that Column's weight(1f) makes it take the whole width, so
    // every row below spans the panel.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Rows are 12dp apart. Because rows are added only for present values, the spacing applies
        // only between the rows that actually render.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null or blank type (for example "   ") falls back to state.defaultType. Text needs
            // a non-null String, so this row is always rendered.
            val typeValue = state.type?.takeIf { it.isNotBlank() } ?: state.defaultType
            // The type row comes first and is unconditional. In the amount row just after it, a
            // coin or amount of 0 still renders, since only null is skipped.
            LabeledValueRow(
                label = stringResource(Res.string.transaction_detail_type_label),
                value = { Text(text = typeValue) },
            )

            (state.amount ?: buy.coin)?.let { amountValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_amount_label),
                    value = { Text(text = formatSignedNumber(amountValue)) },
                )
            }

            // parseStatus gives null for a null or whitespace-only status, which drops the row.
            // Any other string gets a chip, and unrecognised strings show as Pending.
            parseStatus(state.status)?.let { statusValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_status_label),
                    value = { StatusChip(statusValue) },
                )
            }

            // The time is shown with toString(), so its text is exactly what the time value's own
            // type produces. No formatting is applied here.
            state.time?.let { timeValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_time_label),
                    value = { Text(text = timeValue.toString()) },
                )
            }

            // The rate is shown with toString() rather than formatAmount, so it gets no grouping
            // and no sign.
            buy.rate?.let { conversionValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_conversion_rate_label),
                    value = { Text(text = conversionValue.toString()) },
                )
            }

            // The field is tomanValue, shown under the rial-value label and printed raw with
            // toString().
            buy.tomanValue?.let { rialValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_rial_value_label),
                    value = { Text(text = rialValue.toString()) },
                )
            }

            // The payment id is printed as-is. It is the last row of this section.
            buy.paymentId?.let { paymentValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_payment_id_label),
                    value = { Text(text = paymentValue.toString()) },
                )
            }
        }
    }
}

/**
 * Builds the shared rows, then the campaign name, brand, time, level and step rows. It closes with
 * a pending-review note when the status counts as pending.
 */
@Composable
internal fun TransactionDetailCampaignSection(
    campaign: CampaignDetail,
    state: ContentState,
) {
    // The raw status is read once and parsed twice: once for the chip and once for the pending
    // note. Both calls therefore see the same string.
    val statusValue = state.status
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Same type fallback as the other sections: a null or blank state.type becomes
            // state.defaultType.
            val typeValue = state.type?.takeIf { it.isNotBlank() } ?: state.defaultType
            LabeledValueRow(
                label = stringResource(Res.string.transaction_detail_type_label),
                value = { Text(text = typeValue) },
            )

            // Unlike the buy section, there is no fallback amount here, so a null state.amount
            // hides the row.
            state.amount?.let { amountValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_amount_label),
                    value = { Text(text = formatSignedNumber(amountValue)) },
                )
            }

            // Called statusState to keep it apart from the raw statusValue string above.
            parseStatus(statusValue)?.let { statusState ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_status_label),
                    value = { StatusChip(statusState) },
                )
            }

            // The campaign's own non-blank name wins, then a non-blank state.campaignName. If both
            // are null or blank, the row is hidden. For example, a campaign name of "" with a
            // state name of "Spring" shows "Spring".
            val campaignNameValue = campaign.campaignName?.takeIf { it.isNotBlank() } ?: state.campaignName?.takeIf { it.isNotBlank() }
            campaignNameValue?.let { nameValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_campaign_name_label),
                    value = { Text(text = nameValue) },
                )
            }

            // Blank brand names are treated like null, so an empty string never produces an empty
            // brand row.
            val brandValue = campaign.brandName?.takeIf { it.isNotBlank() }
            brandValue?.let { brand ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_brand_label),
                    value = { Text(text = brand) },
                )
            }

            // In this section the time row comes after the name and brand rows, not right after
            // status.
            state.time?.let { timeValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_time_label),
                    value = { Text(text = timeValue.toString()) },
                )
            }

            // The level falls back to state.type when levelName is null or blank. When that
            // happens, the level row repeats the text shown in the type row.
            val levelText = campaign.levelName?.takeIf { it.isNotBlank() } ?: state.type?.takeIf { it.isNotBlank() }
            levelText?.let { level ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_level_label),
                    value = { Text(text = level) },
                )
            }

            // The sequence is shown under the step label via toString(). A value of 0 still
            // renders.
            campaign.sequence?.let { stepValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_step_label),
                    value = { Text(text = stepValue.toString()) },
                )
            }

            // The note shows for "pending" and also for any unrecognised non-blank status, because
            // parseStatus maps those to Pending. For example, "processing" produces the note,
            // while null or "  " does not.
            if (parseStatus(statusValue) == PanelState.Pending) {
                // A full-width tinted box with 8dp rounded corners that uses the theme's note
                // colours.
                Box(
                    modifier =
                        Modifier
                            .background(MaterialTheme.appColors.noteBackground, shape = RoundedCornerShape(8.dp))
                            .fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    // The centred note text with 4dp padding inside the tinted box.
                    Text(
                        text = stringResource(Res.string.review_pending_note),
                        modifier = Modifier.padding(4.dp),
                        color = MaterialTheme.appColors.noteText,
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * Shows the shared rows with rial value and rate placed before status. It then shows time,
 * account, a rejection reason only for failed cashouts, and the pending note.
 */
@Composable
internal fun TransactionDetailCashoutSection(
    cashout: CashoutDetail,
    state: ContentState,
) {
    // The raw status is parsed three times below: for the chip, for the rejection-reason filter
    // and for the pending note.
    val statusValue = state.status
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Same non-blank type fallback as the other sections.
            val typeValue = state.type?.takeIf { it.isNotBlank() } ?: state.defaultType
            LabeledValueRow(
                label = stringResource(Res.string.transaction_detail_type_label),
                value = { Text(text = typeValue) },
            )

            // A null state.amount hides the row. There is no fallback to a cashout field.
            state.amount?.let { amountValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_amount_label),
                    value = { Text(text = formatSignedNumber(amountValue)) },
                )
            }

            // tomanValue is shown under the rial-value label, printed raw with toString().
            cashout.tomanValue?.let { rialValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_rial_value_label),
                    value = { Text(text = rialValue.toString()) },
                )
            }

            // The rate is printed raw, with no amount formatting.
            cashout.rate?.let { conversionValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_conversion_rate_label),
                    value = { Text(text = conversionValue.toString()) },
                )
            }

            // This status row sits after the rial value and rate rows, which differs from the
            // order in the other sections.
            parseStatus(statusValue)?.let { statusState ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_status_label),
                    value = { StatusChip(statusState) },
                )
            }

            // The time is rendered with toString().
            state.time?.let { timeValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_time_label),
                    value = { Text(text = timeValue.toString()) },
                )
            }

            // The iban string is shown as-is under the account label. It is not masked or grouped
            // here.
            cashout.iban?.let { accountValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_account_label),
                    value = { Text(text = accountValue) },
                )
            }

            // Review notes appear only when the status parses to Failed, which means "rejected"
            // after trimming and lowercasing. Notes on an accepted or pending cashout stay hidden.
            cashout.reviewNotes?.takeIf { parseStatus(statusValue) == PanelState.Failed }?.let { rejectionValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_rejection_reason_label),
                    value = { Text(text = rejectionValue) },
                )
            }

            // The same pending-review note as in the campaign and system sections, also shown for
            // unrecognised statuses.
            if (parseStatus(statusValue) == PanelState.Pending) {
                // A full-width tinted box with 8dp rounded corners that uses the theme's note
                // colours.
                Box(
                    modifier =
                        Modifier
                            .background(MaterialTheme.appColors.noteBackground, shape = RoundedCornerShape(8.dp))
                            .fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    // The centred note text with 4dp padding inside the tinted box.
                    Text(
                        text = stringResource(Res.string.review_pending_note),
                        modifier = Modifier.padding(4.dp),
                        color = MaterialTheme.appColors.noteText,
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * A bordered card with a single centred message, shown when there is no detail to display.
 */
@Composable
internal fun TransactionDetailEmptyState() {
    // The border uses the outline colour at 20% alpha with 16dp rounded corners, and the padding
    // sits inside the border.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .border(1.dp, MaterialTheme.appColors.outline.copy(alpha = 0.2f), RoundedCornerShape(16.dp))
                .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The message uses the secondary text colour at 70% alpha.
        Text(
            text = stringResource(Res.string.transaction_detail_empty_message),
            color = MaterialTheme.appColors.secondaryText.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Shows the shared rows, then the event name, participant count, rate and tomanValue, each only
 * when non-null.
 */
@Composable
internal fun TransactionDetailEventSection(
    event: EventDetail,
    state: ContentState,
) {
    // The same single weighted column layout used by every section.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Same non-blank type fallback as the other sections.
            val typeValue = state.type?.takeIf { it.isNotBlank() } ?: state.defaultType
            LabeledValueRow(
                label = stringResource(Res.string.transaction_detail_type_label),
                value = { Text(text = typeValue) },
            )

            // A null state.amount hides the row.
            state.amount?.let { amountValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_amount_label),
                    value = { Text(text = formatSignedNumber(amountValue)) },
                )
            }

            // An unrecognised status still produces a Pending chip here.
            parseStatus(state.status)?.let { statusValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_status_label),
                    value = { StatusChip(statusValue) },
                )
            }

            // The time is rendered with toString().
            state.time?.let { timeValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_time_label),
                    value = { Text(text = timeValue.toString()) },
                )
            }

            // Only null is skipped here. A blank event name still renders an empty row, unlike the
            // campaign name check.
            event.name?.let { eventNameValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_event_name_label),
                    value = { Text(text = eventNameValue) },
                )
            }

            // The participant count is printed with toString(). A count of 0 still renders.
            event.participantsCount?.let { participantsValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_participants_label),
                    value = { Text(text = participantsValue.toString()) },
                )
            }

            // The rate is printed raw.
            event.rate?.let { conversionValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_conversion_rate_label),
                    value = { Text(text = conversionValue.toString()) },
                )
            }

            // tomanValue is shown under the rial-value label.
            event.tomanValue?.let { rialValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_rial_value_label),
                    value = { Text(text = rialValue.toString()) },
                )
            }
        }
    }
}

/**
 * The panel title, kept to one line and ellipsized if it does not fit.
 */
@Composable
internal fun TransactionDetailHeader() {
    Text(
        text = stringResource(Res.string.transaction_detail_title),
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.titleLarge,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Shows the shared rows followed by the invited user, when present.
 */
@Composable
internal fun TransactionDetailInviteSection(
    invite: InviteDetail,
    state: ContentState,
) {
    // The same single weighted column layout used by every section.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Same non-blank type fallback as the other sections.
            val typeValue = state.type?.takeIf { it.isNotBlank() } ?: state.defaultType
            LabeledValueRow(
                label = stringResource(Res.string.transaction_detail_type_label),
                value = { Text(text = typeValue) },
            )

            // A null state.amount hides the row.
            state.amount?.let { amountValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_amount_label),
                    value = { Text(text = formatSignedNumber(amountValue)) },
                )
            }

            // A null or blank status hides the row.
            parseStatus(state.status)?.let { statusValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_status_label),
                    value = { StatusChip(statusValue) },
                )
            }

            // The time is rendered with toString().
            state.time?.let { timeValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_time_label),
                    value = { Text(text = timeValue.toString()) },
                )
            }

            // Only null is skipped, so a blank invited-user string renders an empty value.
            invite.userInvited?.let { invitedValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_invited_user_label),
                    value = { Text(text = invitedValue) },
                )
            }
        }
    }
}

/**
 * Takes no detail model and shows only the shared type, amount, status and time rows.
 */
@Composable
internal fun TransactionDetailNotingCenterSection(state: ContentState) {
    // The same single weighted column layout used by every section.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Same non-blank type fallback as the other sections.
            val typeValue = state.type?.takeIf { it.isNotBlank() } ?: state.defaultType
            LabeledValueRow(
                label = stringResource(Res.string.transaction_detail_type_label),
                value = { Text(text = typeValue) },
            )

            // A null state.amount hides the row.
            state.amount?.let { amountValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_amount_label),
                    value = { Text(text = formatSignedNumber(amountValue)) },
                )
            }

            // A null or blank status hides the row.
            parseStatus(state.status)?.let { statusValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_status_label),
                    value = { StatusChip(statusValue) },
                )
            }

            // The time is rendered with toString().
            state.time?.let { timeValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_time_label),
                    value = { Text(text = timeValue.toString()) },
                )
            }
        }
    }
}

/**
 * The penalty's reviewNotes become a SystemDetail, so a penalty shows the system section's reason
 * row and pending note.
 */
@Composable
internal fun TransactionDetailPenaltySection(
    penalty: PenaltyDetail,
    state: ContentState,
) = TransactionDetailSystemSection(SystemDetail(penalty.reviewNotes), state) // a penalty carries the system's review notes

/**
 * Shows the shared rows, then a reason row from reviewNotes, then the pending note when the status
 * counts as pending.
 */
@Composable
internal fun TransactionDetailSystemSection(
    system: SystemDetail,
    state: ContentState,
) {
    // The raw status is parsed once for the chip and once for the pending note.
    val statusValue = state.status
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Same non-blank type fallback as the other sections.
            val typeValue = state.type?.takeIf { it.isNotBlank() } ?: state.defaultType
            LabeledValueRow(
                label = stringResource(Res.string.transaction_detail_type_label),
                value = { Text(text = typeValue) },
            )

            // A null state.amount hides the row.
            state.amount?.let { amountValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_amount_label),
                    value = { Text(text = formatSignedNumber(amountValue)) },
                )
            }

            // A null or blank status hides the row.
            parseStatus(statusValue)?.let { statusState ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_status_label),
                    value = { StatusChip(statusState) },
                )
            }

            // The time is rendered with toString().
            state.time?.let { timeValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_time_label),
                    value = { Text(text = timeValue.toString()) },
                )
            }

            // Unlike the cashout section, this reason row appears whatever the status, whenever
            // reviewNotes is non-null.
            system.reviewNotes?.let { reasonValue ->
                LabeledValueRow(
                    label = stringResource(Res.string.transaction_detail_reason_label),
                    value = { Text(text = reasonValue) },
                )
            }

            // The same pending-review note as in the campaign and cashout sections.
            if (parseStatus(statusValue) == PanelState.Pending) {
                // A full-width tinted box with 8dp rounded corners that uses the theme's note
                // colours.
                Box(
                    modifier =
                        Modifier
                            .background(MaterialTheme.appColors.noteBackground, shape = RoundedCornerShape(8.dp))
                            .fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    // The centred note text with 4dp padding inside the tinted box.
                    Text(
                        text = stringResource(Res.string.review_pending_note),
                        modifier = Modifier.padding(4.dp),
                        color = MaterialTheme.appColors.noteText,
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * Splits a row 35/65 between a one-line label and a slot that any composable can fill, such as
 * plain Text or a StatusChip.
 */
@Composable
private fun LabeledValueRow(
    label: String,
    value: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label gets 35% of the width and is cut with an ellipsis, so long labels never wrap
        // and push the value down.
        Text(
            text = label,
            modifier = Modifier.weight(0.35f),
            color = MaterialTheme.appColors.secondaryText,
            style = MaterialTheme.typography.titleSmall,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The value slot gets the remaining 65% and aligns its content to the end edge, which
        // follows the layout direction.
        Box(
            modifier = Modifier.weight(0.65f),
            contentAlignment = Alignment.CenterEnd,
        ) {
            value()
        }
    }
}

/**
 * Draws a pill showing an icon and label, tinted by the status accent colour.
 */
@Composable
private fun StatusChip(status: PanelState) {
    // The when has no else branch, so it must cover every PanelState value. A new state will not
    // compile until it gets a colour here.
    val accent =
        when (status) {
            PanelState.Success -> MaterialTheme.appColors.success
            PanelState.Pending -> MaterialTheme.appColors.pending
            PanelState.Failed -> MaterialTheme.appColors.failure
        }
    // A 24dp corner radius rounds the chip into a pill at its usual height.
    val shape = RoundedCornerShape(24.dp)

    // The border (25% alpha) and the fill (12% alpha) both use the accent colour and the same pill
    // shape. The padding comes after them, so it spaces the content inside the pill.
    Row(
        modifier =
            Modifier
                .offset { IntOffset.Zero }
                .border(1.dp, accent.copy(alpha = 0.25f), shape)
                .background(accent.copy(alpha = 0.12f), shape)
                .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has a null contentDescription, so accessibility services read only the label
        // text that follows.
        Box(modifier = Modifier.size(18.dp), contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(status.icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = accent,
            )
        }

        // An 8dp gap separates the icon from the label.
        Spacer(modifier = Modifier.width(8.dp))
        // Each PanelState supplies its own label resource, so the chip text follows the status
        // rather than the raw server string.
        Text(
            text = stringResource(status.label),
            color = accent,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

// Unknown non-empty statuses fall back to Pending.
private fun parseStatus(status: String?): PanelState? {
    // A null status returns null, which tells callers to omit the status row and the pending note.
    if (status == null) return null
    // Trimming and lowercasing make matching tolerant of case and surrounding space. For example,
    // " Accepted " becomes "accepted" and maps to Success.
    val normalized = status.trim().lowercase()
    // A whitespace-only status trims to empty and is treated the same as null.
    if (normalized.isEmpty()) return null

    // Only three exact words are recognised. Every other non-empty value goes to the else branch.
    return when (normalized) {
        "accepted" -> PanelState.Success
        "pending" -> PanelState.Pending
        "rejected" -> PanelState.Failed
        else -> PanelState.Pending
    }
}

/**
 * Adds an explicit sign to the formatted amount based on the numeric value: "+" above zero, "-"
 * below zero and nothing at zero. For example, 250 gives "+" followed by formatAmount(250), and
 * -1500 gives "-" followed by formatAmount(-1500) with its leading hyphen removed.
 */
private fun formatSignedNumber(number: Number): String {
    val formatted = formatAmount(number).removePrefix("-") // the sign is written below
    // The sign is taken from the Double value. For NaN and -0.0 both comparisons are false, so
    // they fall to the unsigned branch.
    val value = number.toDouble()

    return when {
        value > 0 -> "+$formatted"
        value < 0 -> "-$formatted"
        else -> formatted
    }
}
