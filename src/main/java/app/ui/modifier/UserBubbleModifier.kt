/*
 * Adds a user-bubble stroke by giving drawWithCache a UserBubbleStrokeDrawBlock built from the
 * theme accent at half alpha and the theme background forced fully opaque. The block is remembered
 * per color pair, so it is rebuilt only when those colors change.
 */
package app.ui.modifier

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import app.theme2.appColors

@Composable
fun Modifier.userBubbleStroke(): Modifier {
    val scheme = MaterialTheme.colorScheme

    // ✅ Уменьшаем видимость границы:
    val strokeColor = MaterialTheme.appColors.accent.copy(alpha = 0.5f)
    val shadowColor = scheme.background.copy(alpha = 1.0f)

    return this.then(
        Modifier.drawWithCache(
            remember(strokeColor, shadowColor) {
                UserBubbleStrokeDrawBlock(strokeColor, shadowColor)
            }
        )
    )
}
