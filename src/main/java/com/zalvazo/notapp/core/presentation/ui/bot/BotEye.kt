/*
 * Draws an empty box in BotEyeShape: a double stroke, then a shadow in the theme's primary colour
 * at 15% alpha over the background colour, then a clip to the same shape.
 */
package com.zalvazo.notapp.core.presentation.ui.bot

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.ui.modifier.doubleStroke
import app.ui.modifier.coloredShadow

@Composable
fun BotEye(
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .doubleStroke(
                shape = BotEyeShape
            )
            .coloredShadow(
                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.15f),
                backgroundColor = MaterialTheme.colorScheme.background,
                shape = BotEyeShape
            )
            .clip(BotEyeShape)
    )
}
