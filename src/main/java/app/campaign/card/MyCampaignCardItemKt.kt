/*
 * Lays out one joined-campaign card as a vertical stack with 16dp gaps: a status row, an image
 * with title and brand beside it, a reward row, and a detail status item at the bottom. All
 * content comes from a single JoinedCampaignItem. The two optional click callbacks are not called
 * here. They go straight to CampaignDetailStatusTextItem along with the same item.
 */
package app.campaign.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import app.campaign.model2.JoinedCampaignItem
import app.theme2.appColors
import com.zalvazo.notapp.core.presentation.ui.NotCoinAmount
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.dollar_circle
import ui.image.ContentText

@Composable
fun MyCampaignCardItem(
    item: JoinedCampaignItem,
    modifier: Modifier,
    onClickFirstIcon: ((JoinedCampaignItem) -> Unit)?,
    onClickSecond: ((JoinedCampaignItem) -> Unit)?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(space = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The status row gets the whole item, and its second parameter is passed as null.
        CampaignStatusRow(value = item, null)
        Row(
            horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The campaign image loads from item.image at a fixed 120 by 80dp with 8dp rounded
            // corners, which keeps every card's text column at the same offset.
            ContentText.image(
                imageUrl = item.image,
                modifier = Modifier.size(
                    width = 120.dp,
                    height = 80.dp
                ),
                cornerRadius = 8.dp
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null title becomes an empty string, so the Text is still composed and the
                // brand line keeps its position below it.
                val title = item.title ?: ""
                Text(
                    text = title,
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.typography.bodyMedium
                )
                // A null brand name falls back to an empty string in the same way.
                val brandName = item.brandName ?: ""
                Text(
                    text = brandName,
                    color = MaterialTheme.appColors.textSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // SpaceBetween pushes the icon-and-label group to the start and the amount to the end of
        // the full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(space = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is decorative, so contentDescription is null and accessibility services
                // skip it.
                Image(
                    painter = painterResource(Res.drawable.dollar_circle),
                    contentDescription = null
                )
                Text(
                    text = "پرداختی",
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.typography.labelLarge
                )
            }
            // When rewardNotCoin is null, the safe call passes a null amount to NotCoinAmount. A
            // separate placeholderStyle is supplied alongside the large display style.
            NotCoinAmount(
                amount = item.rewardNotCoin?.toString(),
                modifier = Modifier,
                style = MaterialTheme.typography.displayLarge,
                placeholderStyle = MaterialTheme.typography.headlineSmall
            )
        }
        // Both callbacks pass through unchanged, so a null callback reaches this item as null.
        CampaignDetailStatusTextItem(
            item = item,
            modifier = Modifier,
            onClickFirstIcon = onClickFirstIcon,
            onClickSecond = onClickSecond
        )

    }
}
