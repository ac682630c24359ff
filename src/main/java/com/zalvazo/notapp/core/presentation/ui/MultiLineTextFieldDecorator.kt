/*
 * Builds the decoration for a multi-line Material 3 text field: it wraps the inner editable text
 * in a fixed-height scrolling box and draws a filled container around it. An instance is created
 * with the field's current value and styling, then invoked with the inner text field supplied by
 * the text field. The same interaction source feeds both the decoration and the container, so
 * their focus and hover colors stay in step.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp

internal class MultiLineTextFieldDecorator(
    private val value: String,
    private val interactionSource: MutableInteractionSource,
    private val label: String?,
    private val colors: TextFieldColors,
    private val contentPadding: PaddingValues,
    private val minHeight: Dp,
    private val scrollState: ScrollState,
    private val maxLines: Int,
    private val textStyle: TextStyle,
    private val shape: RoundedCornerShape,
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // Min and max heights are both minHeight, so the box never grows. Text taller than that
        // scrolls with scrollState.
        val height = minHeight
        // The field is always enabled and never in error. A placeholder exists only when label is
        // non-null, and it uses the given maxLines and textStyle.
        TextFieldDefaults.DecorationBox(
            value = value,
            innerTextField = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = height, max = height)
                        .verticalScroll(scrollState),
                    contentAlignment = Alignment.TopStart
                ) {
                    innerTextField()
                }
            },
            enabled = true,
            singleLine = false,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = false,
            placeholder = label?.let { text ->
                @Composable { Text(text = text, maxLines = maxLines, style = textStyle) }
            },
            colors = colors,
            contentPadding = contentPadding,
            container = {
                TextFieldDefaults.Container(
                    enabled = true,
                    isError = false,
                    interactionSource = interactionSource,
                    colors = colors,
                    shape = shape,
                )
            },
        )
    }
}
