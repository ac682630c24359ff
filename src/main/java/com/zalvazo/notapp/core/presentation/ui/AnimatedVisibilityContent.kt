package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Builds the body of an `AnimatedVisibility` block around [content].
 *
 * Variants 0 and 2 place the content in a full-width column that animates its size, with a top
 * padding of 12.dp or 16.dp; every other variant shows the content as it is.
 */
fun AnimatedVisibilityContent(
    variant: Int,
    content: @Composable () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    when (variant) {
        // animateContentSize comes after the padding, so only the content's own size is animated
        // and the 12.dp gap above it stays fixed.
        0 -> Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .animateContentSize()
        ) {
            content()
        }

        // Same layout as variant 0, with a 16.dp gap instead.
        2 -> Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .animateContentSize()
        ) {
            content()
        }

        else -> content()
    }
}
