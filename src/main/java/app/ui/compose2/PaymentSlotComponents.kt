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

object PaymentSlotComponents {
    @Composable
    fun FollowersChip(
        from: Int?,
        to: Int?,
        enabled: Boolean
    ) {
        // Disabled chips draw border and text in the muted palette colour; enabled chips get the
        // accent border and normal text colour.
        val borderColor = if (enabled) MaterialTheme.appColors.accent else MaterialTheme.appColors.muted
        val textColor = if (enabled) MaterialTheme.colorScheme.onBackground else MaterialTheme.appColors.muted
        val fromText = from?.let { formatAmount(it) }
        val toText = to?.let { formatAmount(it) }
        // Both bounds set give "from-to"; one set shows that value alone; neither gives an empty
        // range.
        val rangeText = when {
            fromText != null && toText != null -> "$fromText" + "-" + toText
            fromText != null -> fromText
            toText != null -> toText
            else -> ""
        }
        // The suffix is always shown, so a chip with no bounds still renders it, led by a space.
        val textToShow = if (rangeText.isEmpty()) " فالوور" else rangeText + " فالوور"
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(Color.Transparent)
                .border(0.5.dp, borderColor, RoundedCornerShape(8.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp)
        ) {
            Text(
                text = textToShow,
                color = textColor,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }

    @Composable
    fun PaymentSlotCard(
        slot: CampaignSlot,
        enabled: Boolean,
        modifier: Modifier = Modifier
    ) {
        val shape = RoundedCornerShape(12.dp)
        // Disabled cards use the background colour plus a thin muted outline so they still stand
        // out; enabled cards use the surface colour with no border.
        val bg = if (enabled) {
            MaterialTheme.colorScheme.surface
        } else {
            MaterialTheme.colorScheme.background
        }
        val border = if (enabled) {
            null
        } else {
            BorderStroke(0.5.dp, MaterialTheme.appColors.muted)
        }
        // Height has only a lower bound, so taller content grows the card.
        Surface(
            color = bg,
            shape = shape,
            shadowElevation = 0.dp,
            border = border,
            modifier = Modifier
                .heightIn(min = 178.dp)
                .fillMaxWidth()
        ) {
        }
    }
}
