/*
 * Draws a fixed-height card that toggles through onToggle and, beneath it, animates the caller's
 * content in and out according to expanded.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource

@Composable
fun DropDownButtonWithContent(
    label: String,
    expanded: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier,
    icon: DrawableResource,
    content: @Composable () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the flag keeps its value across recompositions and the same state object
    // reaches LaunchOnceAction on every click.
    val isDebounced = remember { mutableStateOf(false) }
    NotClickablePurpleCard(
        modifier = modifier.fillMaxWidth().height(56.dp),
        onClick = LaunchOnceAction(onToggle, coroutineScope, isDebounced, 0),
        0,
        shape = RoundedCornerShape(8.dp),
    ) {
        DropDownButtonContent(
            isExpanded = expanded,
            title = label,
            icon = icon,
        )
    }

    // The caller owns the expanded flag. When it turns true, content fades in and grows down from
    // its top edge; when it turns false, content fades out and shrinks back toward the top.
    AnimatedVisibility(
        visible = expanded,
        enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
        exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top),
    ) {
        content()
    }
}
