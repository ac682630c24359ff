/*
 * Draws a bot chat message as a rounded bubble at the end of a full-width row, with a soft drop
 * shadow behind it and animated size changes. The loading, text, animate and onFinished values
 * pass straight to BotBubbleContent, and the composable it returns is invoked inside a ChatAppear
 * wrapper. This function keeps no state of its own.
 */
package com.zalvazo.notapp.core.presentation.ui.chat.bubbles

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.modifier.bubbleStyle
import app.theme2.appColors

@Composable
fun BotBubble(
    text: String?,
    loading: Boolean,
    modifier: Modifier = Modifier,
    animate: Boolean,
    onFinished: () -> Unit,
    horizontalPadding: Dp = 24.dp
) {
    // Shadow tint is the theme shadow color at half alpha, and the Shadow below applies a further
    // 0.3 alpha on top of it.
    val color = MaterialTheme.appColors.shadow.copy(alpha = 0.5f)
    // The top-end corner is square (0.dp) and the other three are 24.dp, so the corner nearest the
    // row's end edge is flat.
    val shape = RoundedCornerShape(
        topStart = 24.dp,
        topEnd = 0.dp,
        bottomStart = 24.dp,
        bottomEnd = 24.dp
    )

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .graphicsLayer { },
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .graphicsLayer { }
                .dropShadow(
                    shape = shape,
                    shadow = Shadow(
                        radius = 16.dp,
                        color = color,
                        alpha = 0.3f
                    )
                )
        ) {
            // The background repeats the same four radii as shape, so the painted bubble lines up
            // with the shadow drawn by the outer Box.
            Box(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.appColors.background,
                        shape = RoundedCornerShape(
                            topStart = 24.dp,
                            topEnd = 0.dp,
                            bottomStart = 24.dp,
                            bottomEnd = 24.dp
                        )
                    )
                    .bubbleStyle()
                    .animateContentSize()
            ) {
                ChatAppear(slideFromLeft = true) {
                    // BotBubbleContent returns a composable function, and the trailing () calls it
                    // here.
                    BotBubbleContent(
                        loading = loading,
                        text = text,
                        animate = animate,
                        onFinished = onFinished
                    )()
                }
            }
        }
    }
}
