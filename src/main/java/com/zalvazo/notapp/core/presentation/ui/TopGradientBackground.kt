/*
 * Lays out a full-size screen background with a vertical gradient strip across its top, then
 * places the caller's content above it. The strip starts from NotColorPalette.surface, converted
 * through toULong into a Color.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.NotColorPalette

@Composable
internal fun NotTopGradientBackground(
    modifier: Modifier = Modifier,
    height: Dp = 324.dp,
    content: @Composable BoxScope.() -> Unit,
) {
    // The outer box fills all space with the theme background, so below the strip the gradient's
    // end color matches and no seam shows.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart
    ) {
        // top-to-bottom gradient fading into the background color
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color(NotColorPalette.surface.toULong()),
                            MaterialTheme.colorScheme.background
                        )
                    )
                )
                .align(Alignment.TopCenter)
        )
        // Content comes after the strip in the box, so it draws on top of the gradient. It
        // receives BoxScope and defaults to TopStart alignment.
        content()
    }
}
