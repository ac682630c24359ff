/*
 * Renders a user's text message as a full-width, horizontally padded row aligned to the start. The
 * row holds a box drawn with a shadow and a stroke around a shape that is rounded on three corners
 * and square at the bottom-start. Inside the box, the text goes through showBubble(false) to
 * showText, using the given style or, when none is given, the theme's bodyLarge.
 */
package com.zalvazo.notapp.core.presentation.ui.chat.bubbles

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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.modifier.userBubbleStroke
import app.theme2.appColors

@Composable
fun UserBubble(text: String, modifier: Modifier = Modifier, padding: Dp = 24.dp, style: TextStyle? = null) {
    // When style is null, the current MaterialTheme's bodyLarge is used, so the text follows the
    // theme.
    val actualStyle = style ?: MaterialTheme.typography.bodyLarge
    // The layers do not clip, so the shadow can spread past the bubble.
    Row(modifier.fillMaxWidth().padding(horizontal = padding).graphicsLayer { clip = false },
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start) {
        // The corners are given in the order top-start, top-end, bottom-end, bottom-start, so only
        // the bottom-start corner is square.
        val shape = RoundedCornerShape(24.dp, 24.dp, 24.dp, 0.dp)
        // The shadow has a 16.dp radius and uses the primary color at half alpha, with a further
        // alpha of 0.2 applied to the shadow as a whole.
        Box(modifier = Modifier.graphicsLayer { clip = false }.dropShadow(shape, Shadow(16.dp, MaterialTheme.appColors.primary.copy(alpha = 0.5f), alpha = 0.2f))
            .userBubbleStroke(),
            contentAlignment = Alignment.TopStart) {
            showBubble(false) {
                showText(text = text, style = actualStyle)
            }
        }
    }
}
