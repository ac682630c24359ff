/*
 * Draws one bordered card holding an info icon beside a line of text, colored from the app's card
 * background and the Material color scheme.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.appColors
import modifiers.cardBorder
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.info_circle
import org.jetbrains.compose.resources.painterResource

/** A step's note to the user: an info icon and the text, in a bordered card. */
@Composable
fun StatusInfoCard(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, then cardBorder with 12dp and the card background, then
    // 12dp of padding, so the padding sits inside the border.
    Row(
        modifier = modifier
            .cardBorder(12.dp, backgroundColor = MaterialTheme.appColors.cardBackground)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative and has no content description, so screen readers announce only
        // the text.
        Icon(
            painter = painterResource(Res.drawable.info_circle),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.secondary,
            modifier = Modifier.size(20.dp),
        )
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
