/*
 * Shows a user's image message from compressed bytes in a full-width, horizontally padded row
 * aligned to the start, passing maxHeight to showImage as preferredWh; unlike the text and media
 * bubbles, it adds no shadow or stroke.
 */
package com.zalvazo.notapp.core.presentation.ui.chat.bubbles

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun UserImageBubble(data: ByteArray, mimeType: String?, modifier: Modifier = Modifier, padding: Dp = 24.dp, maxHeight: Dp = 96.dp) {
    Row(modifier.fillMaxWidth().padding(horizontal = padding),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start) {
        showBubble(false) {
            showImage(bytesCompressed = data, preferredWh = maxHeight)
        }
    }
}
