/*
 * Renders one item inside a given box scope, choosing by a fixed mode: a small centered drawable
 * with a drop shadow, or a sliced header image loaded from a path, with a surface-colored fill
 * when the path is blank. The item is untyped, so callers must pass a DrawableResource in mode 0
 * and a String in any other mode.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.HeaderSlicedImage
import app.ui.modifier.cardDropShadow
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

// Animated content of a box: mode 0 shows a card icon, any other mode a city header image.
class CardContentRenderer(
    private val boxScope: BoxScope,
    private val mode: Int
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, item: Any) {
        when (mode) {
            // The item is cast to DrawableResource, so any other type throws ClassCastException;
            // boxScope.run is needed to reach the BoxScope-only align and matchParentSize
            // modifiers.
            0 -> Image(
                painter = painterResource(item as DrawableResource),
                contentDescription = null,
                modifier = boxScope.run { Modifier.align(Alignment.Center).size(24.dp) }
                    .cardDropShadow(color = Color.Black.copy(alpha = 0.2f), radius = 2.dp, offsetY = 4.dp)
            )
            else -> {
                // Cast to String, so a non-string item in this branch throws.
                val imagePath = item as String
                // A blank path, whether empty or whitespace only, falls back to a box filling the
                // parent with the theme surface color.
                if (imagePath.isNotBlank()) HeaderSlicedImage(imagePath, 178.dp, 40.dp)
                else Box(modifier = boxScope.run { Modifier.matchParentSize() }.background(MaterialTheme.colorScheme.surface))
            }
        }
    }
}
