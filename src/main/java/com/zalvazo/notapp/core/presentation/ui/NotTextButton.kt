/*
 * Draws a text-only button that reports clicks through onClick, with an unbounded ripple and
 * dimmed text when disabled.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun NotTextButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,

    style: TextStyle = MaterialTheme.typography.labelLarge,
    color: Color = MaterialTheme.colorScheme.primary,

    contentPadding: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
    onClick: () -> Unit
) {
    // Remembered so the same interaction source, and its press state, survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // Padding is applied before clickable, so the padding lies outside the clickable area. The
    // unbounded ripple may still draw past the text bounds.
    Box(
        modifier = modifier
            .padding(contentPadding)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false),
                enabled = enabled,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // When disabled, clickable ignores clicks and the text keeps its color at 40 percent
        // alpha; for example, primary is drawn as primary with alpha 0.4.
        Text(
            text = text,
            color = if (enabled) color else color.copy(alpha = 0.4f),
            textAlign = TextAlign.Center,
            style = style
        )
    }
}
