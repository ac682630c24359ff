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
