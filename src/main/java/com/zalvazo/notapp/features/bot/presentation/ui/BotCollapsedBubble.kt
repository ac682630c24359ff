/*
 * Draws the bot's closed bubble as a clickable box that passes taps to onClick with no ripple and
 * takes its content description from a string resource. The caller's scale is applied through a
 * graphics layer, and the bubble is made fully transparent while expanded, so it keeps its layout
 * slot in both states.
 */
package com.zalvazo.notapp.features.bot.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.bot_collapsed_content_description
import org.jetbrains.compose.resources.stringResource

/**
 * Drawn size of the bubble graphic before any scaling.
 */
val CollapsedBubbleSize = 80.dp

@Composable
internal fun BotCollapsedBubble(
    onClick: () -> Unit,
    expanded: Boolean,
    scale: Float,
    modifier: Modifier,
) {
    // Remembered so the same source survives recomposition; with indication = null below, presses
    // show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val contentDescriptionText = stringResource(Res.string.bot_collapsed_content_description)

    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .semantics { contentDescription = contentDescriptionText }
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() },
            ),
    ) {
        Box(
            modifier = Modifier.graphicsLayer {
                // Scaling in the layer changes only how the bubble is drawn, not its measured
                // size, so an animated scale does not shift neighbours or the outer box that
                // receives clicks.
                scaleX = scale
                scaleY = scale
            },
            contentAlignment = Alignment.Center,
        ) {
            // Hidden while the bot is expanded
            Box(
                modifier = Modifier.graphicsLayer { alpha = if (expanded) 0f else 1f },
                contentAlignment = Alignment.Center,
            ) {
                // Shifted 4 dp to the right of the centre of its box.
                NotBotCollapsed(
                    size = CollapsedBubbleSize,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .offset(x = 4.dp),
                )
            }
        }
    }
}
