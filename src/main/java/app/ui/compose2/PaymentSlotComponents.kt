/*
 * Renders one campaign payment slot as a rounded card. PaymentSlotCard picks the card's colour and
 * border from isUserSlot and hands the slot to the private content composable. That composable
 * stacks the level row, the title row with its followers chip and capacity box, a gradient
 * divider, the reward row and the bonus row. isUserSlot is passed down to each tinted child, so
 * the user's own slot shows the accent colour and the others show muted. Neither composable keeps
 * state; everything shown comes from the CampaignSlot fields.
 */
package app.ui.compose2

import format.formatAmount
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import app.theme2.appColors
import app.campaign.model2.CampaignSlot
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.ColorFilter
import chips.FollowersChip
import com.zalvazo.notapp.core.presentation.ui.HorizontalGradientDivider
import com.zalvazo.notapp.core.presentation.ui.NotCoinAmount
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.campaign_pay
import not.composeapp.generated.resources.capacity
import not.composeapp.generated.resources.dollar_circle
import not.composeapp.generated.resources.level_medal
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

object PaymentSlotComponents {
    @Composable
    fun PaymentSlotCard(
        slot: CampaignSlot,
        isUserSlot: Boolean,
        modifier: Modifier = Modifier
    ) {
        // The Surface uses this one shape both to clip its background and to outline its border,
        // so the outline follows the 12dp corners.
        val shape = RoundedCornerShape(12.dp)
        // Other slots' cards use the background colour plus a thin muted outline so they still stand
        // out; the user's own slot uses the surface colour with no border.
        val bg = if (isUserSlot) {
            MaterialTheme.colorScheme.surface
        } else {
            MaterialTheme.colorScheme.background
        }
        val border = if (isUserSlot) {
            null
        } else {
            BorderStroke(0.5.dp, MaterialTheme.appColors.muted)
        }
        // With shadowElevation at 0, the cards stand apart only by colour and outline, and
        // heightIn keeps each card at least 178dp tall even when its content is shorter.
        Surface(
            color = bg,
            shape = shape,
            shadowElevation = 0.dp,
            border = border,
            modifier = modifier
                .heightIn(min = 178.dp)
                .fillMaxWidth()
        ) {
            PaymentSlotCardContent(slot, isUserSlot)
        }
    }

    /**
     * The card's content: the level, the slot's title with its follower range and capacity, then
     * the reward and the bonus; [isUserSlot] (the user's own slot) tints it.
     */
    @Composable
    private fun PaymentSlotCardContent(slot: CampaignSlot, isUserSlot: Boolean) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // isUserSlot picks the accent or the muted tint. The same choice recurs for the
                // second icon, the divider, the chip, the capacity box and the coin
                // amount.
                Image(
                    painter = painterResource(Res.drawable.level_medal),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(
                        if (isUserSlot) MaterialTheme.appColors.accent
                        else MaterialTheme.appColors.muted
                    )
                )
                Spacer(modifier = Modifier.size(4.dp))
                // A null sequence shows as "0", so the level label never prints "null"; a sequence
                // of 3 shows the label followed by 3.
                val seq = slot.sequence
                Text(
                    "سطح ${seq?.toString() ?: "0"}",
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.onBackground
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null title becomes an empty string, so the Text stays in the row and the chip
                // after it keeps its place.
                Text(
                    text = slot.title ?: "",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onBackground
                )

                Spacer(modifier = Modifier.width(8.dp))

                // The follower bounds go in unchanged, so any formatting or null handling is left
                // to FollowersChip.
                FollowersChip(
                    slot.minFollowers,
                    slot.maxFollowers,
                    isUserSlot
                )

                // This weighted spacer takes all the row's spare width, which pushes the capacity
                // label and box to the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(Res.string.capacity),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onBackground
                )

                Spacer(modifier = Modifier.width(8.dp))

                // The box gets a fixed 84dp width, so capacity bars line up across cards whatever
                // the title length. It receives the slot's maximum and used participation counts.
                CapacityProgressBox(
                    slot.maxParticipations,
                    slot.usedParticipations,
                    isUserSlot,
                    Modifier.width(84.dp)
                )
            }

            // The divider gets the same flag, so its colour follows the card's highlight state.
            HorizontalGradientDivider(isUserSlot)

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(Res.drawable.dollar_circle),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(
                        if (isUserSlot) MaterialTheme.appColors.accent
                        else MaterialTheme.appColors.muted
                    )
                )
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    text = stringResource(Res.string.campaign_pay),
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.onBackground
                )
                // This weighted spacer pushes the reward amount to the far end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // An absent reward is passed as null rather than a default text. Unlike the icons,
                // the amount uses onBackground for the user's slot, not the accent colour.
                NotCoinAmount(
                    slot.rewardNotcoin?.toString(),
                    color = if (isUserSlot) MaterialTheme.colorScheme.onBackground
                    else MaterialTheme.appColors.muted
                )
            }

            // The bonus row comes last and gets the slot's bonus and the same flag for its tint.
            CampaignBonusRow(slot.bonus, isUserSlot)
        }
    }
}
