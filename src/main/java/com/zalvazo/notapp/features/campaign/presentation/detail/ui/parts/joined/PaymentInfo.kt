/*
 * Shows a campaign slot's payment summary in two rows: the slot title, its sequence and its reward
 * amount on top, then a bonus description beside the amount actually paid. A weighted spacer
 * pushes each amount widget to the end of its row. The bonus text is built as an annotated string
 * so the coin figure can take its own color. A missing or zero coin bonus falls back to a fixed
 * message instead.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotCoinAmount
import app.campaign.model2.CampaignSlot
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.bonus_is
import not.composeapp.generated.resources.only_normal_payment
import org.jetbrains.compose.resources.stringResource
import app.theme2.appColors
import format.formatAmount

@Composable
fun PaymentInfo(
    slot: CampaignSlot,
    paidAmount: Int?,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(end = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // A null title renders as an empty string rather than hiding the text.
            Text(
                text = slot.title.orEmpty(),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(Modifier.size(4.dp))
            // A missing sequence prints as 0, so a slot without one still shows "(… 0)"; the
            // trailing space is part of the text.
            Text(
                text = "(سطح  ${slot.sequence ?: 0}) ",
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The weighted spacer absorbs the leftover width, keeping the reward amount against
            // the row's end whatever the title length.
            Spacer(modifier = Modifier.weight(1f))
            // The reward is converted to a string for NotCoinAmount; a null reward is passed on as
            // null.
            NotCoinAmount(slot.rewardNotcoin?.toString())
        }
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth().padding(end = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                Text(
                    text = stringResource(Res.string.bonus_is),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodyLarge,
                )
                val b = slot.bonus
                // A bonus is shown only when a non-zero coin reward is set
                if (b == null || (b.coin ?: 0) == 0) {
                    Text(
                        text = stringResource(Res.string.only_normal_payment),
                        color = MaterialTheme.appColors.textSecondary,
                        style = MaterialTheme.typography.labelSmall,
                    )
                } else {
                    // Reaching this branch means the bonus exists and its coin is non-null and
                    // non-zero. For example, coin 5 lands here, while coin 0 or a null coin takes
                    // the fallback message above.
                    val coin = b.coin
                    val view = b.view


                    // With view and coin both set, this yields the prefix, the view count
                    // formatted by formatAmount with its unit, a separator, then "5+" for coin 5
                    // and the coin name. Without view, both the view part and the separator are
                    // dropped.
                    val bonusText = buildAnnotatedString {
                        append("به ازای هر ")
                        if (view != null) {
                            append(formatAmount(view))
                            append(" ویو")
                        }
                        // The separator is added only when both parts are present, so the text
                        // never starts or ends with a stray comma.
                        if (view != null && coin != null) {
                            append("، ")
                        }
                        if (coin != null) {
                            // Only the coin figure gets the onSurface color; the rest of the
                            // string takes textSecondary from the Text below.
                            withStyle(
                                style = SpanStyle(
                                    color = MaterialTheme.colorScheme.onSurface
                                )
                            ) {
                                append("${coin}+")
                            }

                            append(" ")
                            append("نات کوین")
                        }
                    }

                    Text(
                        text = bonusText,
                        color = MaterialTheme.appColors.textSecondary,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }

            // As in the first row, this spacer pushes the paid amount to the row's end, next to
            // the bonus column.
            Spacer(modifier = Modifier.weight(1f))

            // paidAmount comes from the caller separately from the slot; a null value is passed on
            // as null rather than as "0".
            NotCoinAmount(paidAmount?.toString())
        }
    }
}
