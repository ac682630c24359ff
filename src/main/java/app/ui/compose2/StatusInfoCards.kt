/*
 * Shows a piece of text centred on a full-width, surface-coloured panel with 8dp rounded corners.
 * The outer Box paints the panel, and the inner Box pads the text inside it.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object StatusInfoCards {
    @Composable
    fun StatusInfoCard(text: String, modifier: Modifier = Modifier) {
        // fillMaxWidth comes before background, so the rounded panel is painted across the full
        // width rather than only around the text.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp))
        ) {
            // The padding sits on this inner Box, inside the painted area, so the 16dp by 12dp gap
            // shows in the surface colour.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                // The Text fills the padded width so that TextAlign.Center centres it across the
                // panel; without that, the Text would shrink to its content and TopStart would pin
                // it to the start edge.
                Text(
                    text = text,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelLarge,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
