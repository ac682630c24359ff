/*
 * Shows a follower range as a small chip with a thin rounded outline and no fill. Each given bound
 * is formatted by formatAmount; both bounds are joined with a hyphen, and a single bound shows
 * alone, with the follower label after it. When enabled, the border is in the accent colour and
 * the text in onBackground; when disabled, both are muted.
 */
package chips

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.appColors
import format.formatAmount

@Composable
fun FollowersChip(
    from: Int?,
    to: Int?,
    enabled: Boolean
) {
    val borderColor = if (enabled) MaterialTheme.appColors.accent else MaterialTheme.appColors.muted
    val textColor = if (enabled) MaterialTheme.colorScheme.onBackground else MaterialTheme.appColors.muted
    val fromText = from?.let { formatAmount(it) }
    val toText = to?.let { formatAmount(it) }
    // With from and to both set, the text is the two formatted values joined by a hyphen. With
    // from null, only to is shown. With both null, the text is empty.
    val rangeText = when {
        fromText != null && toText != null -> "$fromText" + "-" + toText
        fromText != null -> fromText
        toText != null -> toText
        else -> ""
    }
    // With no bound, only the label is shown, still with its leading space.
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
