/*
 * Renders one of several fixed layouts for a single string and serves as a composable function
 * value, so it can be passed wherever a `@Composable () -> Unit` slot is expected. The text and
 * the layout index are fixed when the object is built, and every call to invoke draws the same
 * layout again. Index 1 builds the richest layout, a rounded card that holds a one-line caption
 * above a square QR frame. The other indices differ only in color, typography and line limits.
 */
package app.campaign.factory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.qr.QrFrame
import app.theme2.appColors
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.exit
import org.jetbrains.compose.resources.painterResource

// Composable content for several screens, selected by caseIndex; all variants render the same text.
internal class TextSectionLambda(val text: String, val caseIndex: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Indices 0 to 17 each map to a fixed layout; any other value, such as -1 or 18, falls to
        // the else branch and shows unstyled text, exactly as index 2 does.
        when (caseIndex) {
            0 -> {
                // No visible text appears here; the string only becomes the icon's accessibility
                // description.
                Icon(
                    painter = painterResource(Res.drawable.exit),
                    contentDescription = text
                )
            }

            1 -> {
                // The card spans the full width minus 24dp on each side, and its content is
                // aligned to the top-start corner.
                Box(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(16.dp))
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // With maxLines = 1 and the default overflow, a long caption is clipped at
                        // the edge rather than ending in an ellipsis.
                        Text(
                            text = text,
                            modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyLarge
                        )
                        // The same string goes to the QR frame, and aspectRatio(1.0f) makes its
                        // height equal to the card's inner width, so it stays square.
                        QrFrame(
                            text,
                            modifier = Modifier.fillMaxWidth().aspectRatio(1.0f),
                            size = 72.dp,
                            cornerRadius = 16.dp
                        )
                    }
                }
            }

            2 -> {
                Text(text = text)
            }

            // These indices use secondary bodyMedium text without a line limit, so long strings
            // wrap onto further lines.
            6, 9, 13, 14 -> {
                Text(
                    text = text,
                    color = MaterialTheme.appColors.secondary,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // These indices use the same style but keep to one line, so a long string is cut and
            // ends in an ellipsis.
            3, 4, 5, 7, 8, 10, 11, 12, 15, 16, 17 -> {
                Text(
                    text = text,
                    color = MaterialTheme.appColors.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            else -> {
                Text(
                    text = text
                )
            }
        }
        return Unit
    }
}
