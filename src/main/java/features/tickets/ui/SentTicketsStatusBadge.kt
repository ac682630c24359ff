/*
 * Shows a ticket's review status as a bordered pill with a tinted icon and a text label. The raw
 * status string is mapped to a TicketStatus, which supplies the icon and label resources and also
 * picks the theme colour used for both the border and the icon tint.
 */
package features.tickets.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.unit.dp
import app.theme2.appColors
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource

@Composable
fun SentTicketsStatusBadge(status: String?, modifier: Modifier = Modifier) {
    // Matching ignores case and surrounding spaces, so " accepted " counts as Accepted. A null,
    // blank or unrecognised value falls back to Pending.
    val ticketStatus =
        when (status?.trim()?.uppercase()) {
            "ACCEPTED" -> TicketStatus.Accepted
            "REJECTED" -> TicketStatus.Rejected
            else -> TicketStatus.Pending
        }
    val color =
        when (ticketStatus) {
            TicketStatus.Accepted -> MaterialTheme.appColors.success
            TicketStatus.Pending -> MaterialTheme.appColors.warning
            TicketStatus.Rejected -> MaterialTheme.colorScheme.error
        }
    Row(
        modifier =
            modifier
                .height(32.dp)
                .border(0.5.dp, color, RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label next to the icon already states the status, so the icon has no content
        // description.
        Icon(
            imageVector = org.jetbrains.compose.resources.vectorResource(ticketStatus.icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = color,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The label uses onBackground rather than the status colour, so only the border and the
        // icon carry the tint.
        Text(
            text = stringResource(ticketStatus.label),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
