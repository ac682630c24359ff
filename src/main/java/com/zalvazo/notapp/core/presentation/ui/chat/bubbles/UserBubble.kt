package com.zalvazo.notapp.core.presentation.ui.chat.bubbles

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.SlideOffsetLambda
import modifiers.userBubbleStroke
import app.theme2.appColors

@Composable
fun showUserText(text: String, modifier: Modifier = Modifier, padding: Dp = 24.dp, style: TextStyle? = null) {
    // When no style is passed, the theme's bodyLarge is used.
    val actualStyle = style ?: MaterialTheme.typography.bodyLarge
    // remember keeps a single SlideOffsetLambda instance across recompositions instead of
    // allocating a new layer block on each pass.
    Row(modifier.fillMaxWidth().padding(horizontal = padding).graphicsLayer(remember { SlideOffsetLambda(12) }),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start) {
        // Only the bottom-start corner is square. The same shape goes to dropShadow, so the shadow
        // follows this outline.
        val shape = RoundedCornerShape(24.dp, 24.dp, 24.dp, 0.dp)
        Box(modifier = Modifier.graphicsLayer(remember { SlideOffsetLambda(13) }).dropShadow(shape, Shadow(16.dp, MaterialTheme.colors.primary.copy(alpha = 0.5f), alpha = 0.2f))
            .userBubbleStroke(),
            contentAlignment = Alignment.TopStart) {
            showBubble(false) {
                showText(text = text, style = actualStyle)
            }
        }
    }
}
