/*
 * Draws a rounded profile card that sums up the user's level progress, current level, follower
 * count and last update time. The single composable stacks three sections in a column, with
 * gradient dividers and 16 dp gaps between them. The first is a progress bar fed with the follower
 * count and the full level list. The second is a row with a tinted medal, the current level's
 * sequence and title, and a follower chip. The third is a last-update row. It holds no state, and
 * every value shown comes straight from the parameters, so the caller must recompose it with new
 * values to refresh the card.
 */
package parts

import profilemodel.AccountInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import chips.FollowersChip
import com.zalvazo.notapp.core.presentation.ui.HorizontalGradientDivider
import com.zalvazo.notapp.core.presentation.ui.NotIconWithText
import com.zalvazo.notapp.core.presentation.ui.level.NotLevelProgressBar
import format.formatAmount
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.last_update
import not.composeapp.generated.resources.level_medal
import not.composeapp.generated.resources.refresh_2
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import app.theme2.appColors

/**
 * Both levels and followerCount go to the progress bar, and followerCount also goes to the chip.
 * currentLevel and lastUpdatedAt may be null, and each null case has its own fallback text below.
 */
@Composable
fun ProfileActiveExtrasCard(levels: List<AccountInfo>, currentLevel: AccountInfo?, followerCount: Int, lastUpdatedAt: Long?, modifier: Modifier) {
    val surface = MaterialTheme.colorScheme.surface
    // The background is applied before the padding, so the rounded surface covers the padded area.
    // The content then sits 20 dp in from the sides and 16 dp from the top and bottom.
    Column(modifier = modifier.fillMaxWidth().background(surface, RoundedCornerShape(16.dp)).padding(horizontal = 20.dp, vertical = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The bar gets the raw follower count together with every level, so this card passes no
        // computed fraction or current-level index.
        NotLevelProgressBar(Modifier.fillMaxWidth(), followerCount, levels);
        Spacer(Modifier.height(16.dp));
        HorizontalGradientDivider(true);
        Spacer(Modifier.height(16.dp));
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(Res.drawable.level_medal),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.medalTint)
            );
            Spacer(Modifier.size(4.dp));
            // With no current level the sequence falls back to 0, so currentLevel = null shows the
            // fixed prefix followed by 0.
            val levelSequence = currentLevel?.sequence ?: 0;
            Text(
                text = "سطح " + levelSequence.toString(),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.titleSmall
            );
            Spacer(Modifier.weight(1f));
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A missing level leaves the title blank instead of removing the Text, so the
                // follower chip keeps its place in the row.
                Text(
                    text = currentLevel?.title ?: "",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.labelSmall
                );
                Spacer(Modifier.width(8.dp));
                FollowersChip(followerCount, null, true)
            }
        };
        Spacer(Modifier.height(16.dp));
        HorizontalGradientDivider(true);
        Spacer(Modifier.height(16.dp));
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This label comes from a string resource, unlike the level prefix above, which is a
            // literal in the code.
            NotIconWithText(
                icon = Res.drawable.refresh_2,
                text = stringResource(Res.string.last_update),
                modifier = Modifier,
                iconSize = 16.dp,
                spacing = 8.dp
            );
            // Pushes the last-update time to the end, opposite the last-update label.
            Spacer(Modifier.weight(1f));
            // A null lastUpdatedAt shows a dash, so an unknown time is not shown as zero.
            val s2 = lastUpdatedAt?.let { formatAmount(it) } ?: "—";
            Text(
                text = s2,
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
