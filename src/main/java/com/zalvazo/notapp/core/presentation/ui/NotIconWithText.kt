/*
 * Lays out an icon image and a single line of text side by side, centred vertically. Every size,
 * colour and gap comes from a parameter with a default.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * A leading icon and a one-line text in a row. A null iconColor leaves the drawable's own colours.
 */
@Composable
fun NotIconWithText(
    icon: DrawableResource,
    text: String,
    modifier: Modifier = Modifier,
    iconColor: Color? = null,
    textStyle: TextStyle = MaterialTheme.typography.labelLarge,
    textColor: Color = MaterialTheme.colorScheme.onBackground,
    iconSize: Dp = 16.dp,
    spacing: Dp = 4.dp,
    iconCornerRadius: Dp = 0.dp,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The clip uses iconCornerRadius, so the 0 dp default keeps square corners, while a radius
        // of half the size, e.g. 8 dp on the 16 dp default, makes the image a circle.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(iconSize).clip(RoundedCornerShape(iconCornerRadius)),
            colorFilter = iconColor?.let { ColorFilter.tint(it) }
        )
        // The gap is a fixed spacer, so a spacing of 0 dp makes icon and text touch.
        Spacer(modifier = Modifier.width(spacing))
        // With one line and no overflow set, a text wider than the row is cut off, not wrapped.
        Text(text = text, style = textStyle, color = textColor, maxLines = 1)
    }
}
