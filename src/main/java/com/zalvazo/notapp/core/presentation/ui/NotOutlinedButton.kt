package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Unlike the String overload, spacing and endPadding have no defaults here. All layout values go
 * to NotOutlinedButtonBase unchanged.
 */
@Composable
fun NotOutlinedButton(
    buttonText: AnnotatedString,
    enabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
    flags: Int = 250,
    spacing: Dp,
    style: TextStyle = MaterialTheme.typography.labelLarge,
    startPadding: Dp = 48.dp,
    endPadding: Dp
) {
    NotOutlinedButtonBase(
        enabled = enabled,
        onClick = onClick,
        modifier = modifier,
        actionId = flags,
        horizontalPadding = spacing,
        buttonHeight = startPadding,
        cornerRadius = endPadding
    ) {
        // Long labels stay on one line and end in an ellipsis.
        Text(
            buttonText,
            style = style,
            color = it,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .wrapContentWidth(align = Alignment.CenterHorizontally),
        )
    }
}

/**
 * Wraps the plain text in an AnnotatedString with no spans. It adds defaults of 24dp spacing and
 * 16dp end padding.
 */
@Composable
fun NotOutlinedButtonText(
    text: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    flags: Int = 250,
    spacing: Dp = 24.dp,
    style: TextStyle = MaterialTheme.typography.labelLarge,
    startPadding: Dp = 48.dp,
    endPadding: Dp = 16.dp
) {
    NotOutlinedButton(
        buttonText = AnnotatedString(text),
        style = style,
        flags = flags,
        modifier = modifier,
        spacing = spacing,
        enabled = enabled,
        onClick = onClick,
        startPadding = startPadding,
        endPadding = endPadding
    )
}
