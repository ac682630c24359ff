/*
 * Builds outlined buttons with text labels. The AnnotatedString overload draws a single-line label
 * that is ellipsized when too long, inside NotOutlinedButtonBase, which gets all click, delay,
 * size and shape values. The String overload wraps its text and forwards everything to the
 * AnnotatedString overload, filling in its own padding and radius defaults. The label color is not
 * chosen here; the base passes it to the content lambda.
 */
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
 * Unlike the String overload, horizontalPadding and cornerRadius have no defaults here. All layout values go
 * to NotOutlinedButtonBase unchanged.
 */
@Composable
fun NotOutlinedButton(
    buttonText: AnnotatedString,
    enabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
    delayMillis: Int = 250,
    horizontalPadding: Dp,
    style: TextStyle = MaterialTheme.typography.labelLarge,
    buttonHeight: Dp = 48.dp,
    cornerRadius: Dp
) {
    NotOutlinedButtonBase(
        enabled = enabled,
        onClick = onClick,
        modifier = modifier,
        delayMillis = delayMillis,
        horizontalPadding = horizontalPadding,
        buttonHeight = buttonHeight,
        cornerRadius = cornerRadius
    ) {
        // The color comes from NotOutlinedButtonBase as the lambda argument, so any change to the
        // label's tint belongs in the base rather than here.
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
 * Wraps the plain text in an AnnotatedString with no spans. It adds defaults of 24dp horizontal padding and
 * 16dp corner radius.
 */
@Composable
fun NotOutlinedButtonText(
    text: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    delayMillis: Int = 250,
    horizontalPadding: Dp = 24.dp,
    style: TextStyle = MaterialTheme.typography.labelLarge,
    buttonHeight: Dp = 48.dp,
    cornerRadius: Dp = 16.dp
) {
    // The 250 ms delay and 48dp height defaults match the other overload, so leaving them out here
    // gives the same values as calling it directly.
    NotOutlinedButton(
        buttonText = AnnotatedString(text),
        style = style,
        delayMillis = delayMillis,
        modifier = modifier,
        horizontalPadding = horizontalPadding,
        enabled = enabled,
        onClick = onClick,
        buttonHeight = buttonHeight,
        cornerRadius = cornerRadius
    )
}
