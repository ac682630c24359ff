/*
 * Renders a tab label as Material3 text in the accent color, with the style switching between
 * labelLarge and labelMedium on selection. The animation scope and the variant are accepted but
 * never read.
 */
package app.event.ui3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class TabLabelContent(
    private val label: String,
    private val accent: Color,
    // 0 = event tab, anything else = campaign tab; both render the same label
    private val variant: Int,
) : @Composable (AnimatedContentScope, Boolean) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, selected: Boolean) {
        Text(
            text = label,
            style = if (selected) MaterialTheme.typography.labelLarge else MaterialTheme.typography.labelMedium,
            color = accent,
        )
    }
}
