package com.zalvazo.notapp.core.presentation.ui.chat.bubbles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.appColors
import coil3.compose.AsyncImage

/**
 * The body of a chat bubble: the bot's fill with a square top-end corner, or the user's with a
 * square bottom-start corner, around [content].
 */
@Composable
fun showBubble(isBot: Boolean, content: @Composable () -> Unit) {
    val shape = if (isBot) RoundedCornerShape(24.dp, 0.dp, 24.dp, 24.dp) else RoundedCornerShape(24.dp, 24.dp, 24.dp, 0.dp)
    val color = if (isBot) MaterialTheme.appColors.botBubble else MaterialTheme.appColors.userBubble
    Box(Modifier.background(color, shape).padding(horizontal = 16.dp, vertical = 8.dp)) { content() }
}

/** The text of a bubble in the theme's text colour. */
@Composable
fun showText(text: String, style: TextStyle) {
    Text(text = text, style = style, color = MaterialTheme.appColors.textColor)
}

/** An encoded image (JPEG, PNG…) in a bubble, at most [preferredWh] high. */
@Composable
fun showImage(bytesCompressed: ByteArray, preferredWh: Dp) {
    AsyncImage(
        model = bytesCompressed,
        contentDescription = null,
        modifier = Modifier.heightIn(max = preferredWh).clip(RoundedCornerShape(16.dp)),
    )
}

/** A picked image or video frame, from a path, URI or anything else the image loader takes. */
@Composable
fun showMedia(pathOrUri: Any) {
    AsyncImage(
        model = pathOrUri,
        contentDescription = null,
        modifier = Modifier.size(120.dp, 180.dp).clip(RoundedCornerShape(16.dp)),
    )
}
