/*
 * Renders one sent ticket as a bordered card: the user's message with its category label on one
 * row, then the developer's reply and its time below it. SentTicketListItem is the public entry
 * point. It maps the item's type code to a category title, hands the ticket message and that title
 * to LabelValueRow, and hands the review message and time to FeedbackRow. LabelValueRow draws the
 * category at its right edge through TextLabel. A missing review text or time falls back to a
 * dash, and an unmatched category falls back to the unknown-category string.
 */
package features.tickets.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import G2.formatTimestamp
import com.zalvazo.notapp.features.tickets.domain.model.SentTicketItem
import app.theme2.appColors
import tickets.TicketCategory
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.clock_outlined
import not.composeapp.generated.resources.dev_feedback
import not.composeapp.generated.resources.sent_tickets_category_unknown
import not.composeapp.generated.resources.user_feedback
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource

/**
 * Shows a title, then a rounded surface box holding the body text and a right-aligned clock icon
 * with the time; both nullable inputs degrade to a dash instead of hiding the box.
 */
@Composable
private fun FeedbackRow(
    title: StringResource,
    body: String?,
    timestamp: Long?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(title),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleSmall,
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.height(8.dp))

        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.surface)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Null, empty and whitespace-only bodies all show "—", so the box never renders with
            // no text line.
            val text = body?.takeIf { it.isNotBlank() } ?: "—"
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodySmall
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = vectorResource(Res.drawable.clock_outlined),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.appColors.iconTint
                )
                Spacer(modifier = Modifier.width(6.dp))
                // A null timestamp skips formatting. A formatted result that trims to nothing,
                // such as "  ", becomes "" and then "—".
                val timeText = timestamp
                    ?.let { formatTimestamp(it) }
                    ?.trim()
                    ?.takeIf { it.isNotEmpty() }
                    ?: "—"
                Text(
                    text = timeText,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

/**
 * Lays out label, message and category in one row; only the message Text carries a weight.
 */
@Composable
private fun LabelValueRow(
    label: StringResource,
    value: String,
    category: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(label),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleSmall,
            textAlign = TextAlign.End
        )
        Spacer(modifier = Modifier.width(8.dp))

        // As the only weighted child, the message takes whatever width is left after the label,
        // spacer and category label are measured, so long messages wrap here rather than pushing
        // the category off the row.
        Text(
            text = value,
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.weight(4f)
        )

        // The category label is measured before the weighted message, so its width is reserved
        // first.
        TextLabel(category)
    }
}

/**
 * The caller must pass a modifier, since it has no default; it is applied to the outer Surface.
 */
@Composable
fun SentTicketListItem(
    item: SentTicketItem,
    modifier: Modifier
) {
    val categoryCode = item.type
    // Resolve the category code to its display name, falling back to the generic label.
    val categoryName = remember(categoryCode) {
        // The lookup is keyed on the code, so it reruns only when the type changes. A null or
        // blank code yields null without searching. A code such as "abc" matches an entry whose id
        // is "ABC", and no match yields null. The fallback stringResource call sits outside
        // remember because it is composable and cannot run in remember's block.
        categoryCode?.takeIf { it.isNotBlank() }?.let { code ->
            TicketCategory.entries.find { it.id.equals(code, ignoreCase = true) }?.title
        }
    } ?: stringResource(Res.string.sent_tickets_category_unknown)
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.background,
        shadowElevation = 0.dp,
        border = BorderStroke(0.5.dp, MaterialTheme.appColors.outline)
    ) {
        // Inner padding keeps both sections clear of the 16dp rounded border.
        Column(Modifier.padding(horizontal = 12.dp, vertical = 16.dp)) {
            Column(
                modifier = Modifier
            ) {
                Spacer(modifier = Modifier.height(10.dp))
                LabelValueRow(
                    label = Res.string.user_feedback,
                    value = item.ticket?.message.orEmpty(),
                    category = categoryName,
                    modifier = Modifier
                )
            }
            // Review text and time both come from item.review, so a missing review shows a dash in
            // both slots.
            FeedbackRow(
                title = Res.string.dev_feedback,
                body = item.review?.message,
                timestamp = item.review?.time
            )
        }
    }
}

/** A small outlined label, here the ticket's category. */
@Composable
private fun TextLabel(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.labelSmall,
        modifier = Modifier
            .border(0.5.dp, MaterialTheme.appColors.outline, RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp)
    )
}
