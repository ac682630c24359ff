/*
 * Draws the bot's collapsed form: a themed circle of the given size with a shadow and outline,
 * holding two BotEye shapes side by side near its top. The caller's modifier comes first, so
 * outside modifiers wrap the circle styling.
 */
package com.zalvazo.notapp.features.bot.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.shadow
import com.zalvazo.notapp.core.presentation.ui.bot.BotEye

@Composable
fun NotBotCollapsed(size: Dp, modifier: Modifier) {
    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background, CircleShape)
            .size(size)
            .shadow(
                elevation = 8.dp,
                shape = CircleShape,
                ambientColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
                spotColor = MaterialTheme.colorScheme.background
            )
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.onBackground,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // Both eyes share a 16 by 24 dp box; with x offsets of minus and plus 12 dp from the
        // centre, their inner edges sit 8 dp apart.
        val eyeWidth = 16.dp
        val eyeHeight = 24.dp
        // The y offset works out to 32 dp minus half the size, measured from centre; for size 80
        // dp that lifts the eyes 8 dp above centre, while below 64 dp it pushes them down.
        BotEye(
            modifier = Modifier
                .size(width = eyeWidth, height = eyeHeight)
                .offset(x = (-12).dp, y = (-(size / 2) + 20.dp) + 12.dp)
        )
        BotEye(
            modifier = Modifier
                .size(width = eyeWidth, height = eyeHeight)
                .offset(x = (12).dp, y = (-(size / 2) + 20.dp) + 12.dp)
        )
    }
}
