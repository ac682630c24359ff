/*
 * Shows a user's media item in a full-width, horizontally padded row aligned to the start, passing
 * model to showMedia as pathOrUri. The item sits in a box whose shape, primary-colored shadow and
 * stroke match the text bubble, and inside that box it is wrapped in showBubble(false).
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.modifier.userBubbleStroke
import app.theme2.appColors

@Composable
fun UserMediaBubble(model: Any, mimeType: String?, modifier: Modifier = Modifier, padding: Dp = 24.dp) {
    // Unlike the row in the text bubble, this row has no graphicsLayer; only the inner box sets
    // clip to false.
    Row(modifier.fillMaxWidth().padding(horizontal = padding),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start) {
        val shape = RoundedCornerShape(24.dp, 24.dp, 24.dp, 0.dp)
        // The shadow and stroke settings match the text bubble so both look alike.
        Box(modifier = Modifier.graphicsLayer { clip = false }.dropShadow(shape, Shadow(16.dp, MaterialTheme.appColors.primary.copy(alpha = 0.5f), alpha = 0.2f))
            .userBubbleStroke(),
            contentAlignment = Alignment.TopStart) {
            showBubble(false) {
                showMedia(pathOrUri = model)
            }
        }
    }
}
