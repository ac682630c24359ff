/*
 * Draws a small pill-shaped badge showing the localized "joined" text in the theme accent color
 * over the screen background. The chip's look comes entirely from the modifier chain on one Box,
 * so the order of those modifiers decides which layer paints over which.
 */
package com.zalvazo.notapp.features.campaign.presentation.explore.ui.parts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.modifier.cardDropShadow
import app.ui.modifier.doubleStroke
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.chip_text_joined
import org.jetbrains.compose.resources.stringResource
import app.theme2.appColors

@Composable
fun JoinedChip(modifier: Modifier) {
    // A 999.dp corner radius is larger than the chip can be tall, so the corners clamp to half the
    // height and the ends come out fully round.
    val chipShape = RoundedCornerShape(999.dp)

    // The caller's modifier comes first. Then the shadow paints behind everything, the background
    // fills over it, and the stroke draws on top. Padding is applied last, so it only insets the
    // text and not the painted layers.
    Box(
        modifier = modifier
            .cardDropShadow(
                shape = RoundedCornerShape(1000.dp),
                color = MaterialTheme.appColors.accent.copy(alpha = 0.4f),
                spread = 0.dp,
                radius = 8.dp
            )
            .background(color = MaterialTheme.colorScheme.background, shape = chipShape)
            .doubleStroke(
                outlineColor = MaterialTheme.appColors.accent,
                outlineWidth = 0.5.dp,
                shape = chipShape
            )
            .padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The copy keeps labelSmall's other attributes and only forces the font size to 8.sp.
        Text(
            text = stringResource(Res.string.chip_text_joined),
            color = MaterialTheme.appColors.accent,
            style = MaterialTheme.typography.labelSmall.copy(
                fontSize = 8.sp,
            ),
        )
    }
}
