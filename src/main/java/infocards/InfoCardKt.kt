/*
 * Draws two centered info cards on a rounded, bordered card background. One card ends with a
 * NotFilledButtonText action, and the other shows only text. Both cards can show an icon-and-title
 * row and a subtitle. Each part appears only when its text is non-null and not blank, so the icon
 * never shows without a title. Spacing is set by 8dp Column gaps plus 20dp/16dp inner padding.
 */
package infocards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import app.theme2.appColors
import modifiers.cardBorder
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

@Composable
fun InfoActionCard(
    title: String?,
    subtitle: String?,
    icon: DrawableResource?,
    actionText: String,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // cardBorder comes before padding, so the 16dp-rounded background and border span the full
    // width and the padding lies inside them.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .cardBorder(
                cornerRadius = 16.dp,
                backgroundColor = MaterialTheme.appColors.cardBackground
            )
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A title of only spaces counts as missing and hides the icon too, because the icon lives
        // inside this row.
        if (!title.isNullOrBlank()) {

            // The row has no fillMaxWidth, so it shrinks to icon plus title and the Column's
            // CenterHorizontally places it in the middle of the card.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                if (icon != null) {
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.secondary)
                    )
                }

                // The title is capped at one line with an ellipsis, so a long title cannot push
                // the row taller than one text line.
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onBackground,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.headlineSmall
                )
            }

        }
        if (!subtitle.isNullOrBlank()) {
            // The subtitle wraps its content width here, so TextAlign.Center only centers lines
            // within that width, and the Column centers the block.
            Text(
                text = subtitle,
                modifier = Modifier,
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        // This spacer is itself a Column child, so spacedBy adds 8dp on each side of it. The gap
        // from subtitle to button is 8 + 8 + 8 = 24dp, while the other parts are 8dp apart.
        Spacer(Modifier.height(8.dp))
        // The button is always enabled, and a click calls onActionClick directly. The fixed 32dp
        // height and 0dp horizontal padding keep it compact.
        NotFilledButtonText(
            text = actionText,
            enabled = true,
            onClick = onActionClick,
            modifier = Modifier.height(32.dp),
            horizontalPadding = 0.dp,
            cornerRadius = 8.dp,
            textStyle = MaterialTheme.typography.labelMedium

        )

    }
}

@Composable
fun InfoNoActionCard(
    title: String?,
    subtitle: String?,
    icon: DrawableResource?,
    modifier: Modifier = Modifier,
) {
    // The Box takes a fresh Modifier, so the caller's modifier does not reach the border. It is
    // applied to the inner Column instead, inside the bordered area.
    Box(
        modifier = Modifier.fillMaxWidth().cardBorder(
            16.dp,
            backgroundColor = MaterialTheme.appColors.cardBackground
        ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (!title.isNullOrBlank()) {

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    if (icon != null) {
                        Image(
                            painter = painterResource(icon),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.secondary)
                        )
                    }
                    // Unlike InfoActionCard, the title and subtitle here use appColors.cardContent
                    // rather than colorScheme.onBackground.
                    Text(
                        text = title,
                        color = MaterialTheme.appColors.cardContent,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.headlineSmall
                    )
                }

            }
            if (!subtitle.isNullOrBlank()) {
                // fillMaxWidth lets TextAlign.Center center each wrapped line across the whole
                // card width.
                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.appColors.cardContent,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium
                )
            }


        }
    }
}
