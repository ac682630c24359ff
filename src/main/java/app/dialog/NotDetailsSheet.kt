/*
 * Draws the info dialog's card as a rounded, bordered column that fills the width inside 24dp of
 * side padding, with a centred row of icon and title above the message. Each of the three parts is
 * optional. A null icon drops the icon and its 8dp gap, and a null or blank title drops the
 * heading. A null or blank message drops the text and its trailing spacer.
 */
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.appColors
import modifiers.cardBorder
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/** The info dialog's card: an optional icon and title over the message. */
@Composable
fun NotDetailsSheet(
    message: String?,
    icon: DrawableResource?,
    title: String?,
    iconTint: Color?,
) {
    // Read once so that the card's fill and the border's inner background share the same colour.
    val containerColor = MaterialTheme.colorScheme.background
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp), contentAlignment = Alignment.TopStart) {
        // The border gets the container color as its background, so the border surrounds a fill
        // that matches the rounded card.
        Column(modifier = Modifier.background(color = containerColor, shape = RoundedCornerShape(16.dp)).fillMaxWidth().cardBorder(16.dp, MaterialTheme.appColors.highlight, containerColor), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
            Spacer(modifier = Modifier.height(16.dp))
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
                if (icon != null) {
                    // A null iconTint passes no colour filter, so the drawable keeps its own
                    // colours; the icon has no content description.
                    Image(modifier = Modifier.size(24.dp), painter = painterResource(icon), contentDescription = null, alignment = Alignment.Center, colorFilter = iconTint?.let { ColorFilter.tint(it) })
                    Spacer(modifier = Modifier.width(8.dp))
                }
                // The title must be non-null and not blank. An icon with no title still draws,
                // centred alone in the row.
                if (title != null && !title.isBlank()) Text(text = title, style = MaterialTheme.typography.headlineSmall, color = MaterialTheme.colorScheme.onBackground, textAlign = TextAlign.Center)
            }
            Spacer(modifier = Modifier.height(12.dp))
            // isNullOrBlank covers both null and whitespace-only messages, so a message of "  "
            // draws nothing.
            if (!message.isNullOrBlank()) {
                Text(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp), text = message, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onBackground, textAlign = TextAlign.Center, lineHeight = MaterialTheme.typography.bodyMedium.lineHeight)
                // This spacer is inside the branch, so without a message the card ends right after
                // the 12dp gap below the title row.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
