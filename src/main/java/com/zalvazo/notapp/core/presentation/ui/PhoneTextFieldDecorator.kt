/*
 * Decorates a text field, whose inner text composable is passed in, with an outlined Material look
 * and a country-code prefix as its leading icon. The field is always enabled, single-line, never
 * in error, and shows the text untransformed. A placeholder appears only when one is given; it is
 * end-aligned and limited to one line.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign

@Composable
fun PhoneTextFieldDecorator(
    innerTextField: @Composable () -> Unit,
    text: String,
    interactionSource: MutableInteractionSource,
    placeholder: String?,
    colors: TextFieldColors,
    contentPadding: PaddingValues,
    textStyle: TextStyle,
    prefixHeight: Float,
    shape: RoundedCornerShape
) {
    // The text is passed as value so the decoration box can tell an empty field from a filled one
    // when showing the placeholder. The same interactionSource goes to both the box and the
    // container, so focus restyles the border.
    TextFieldDefaults.DecorationBox(
        value = text,
        innerTextField = innerTextField,
        enabled = true,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        placeholder = placeholder?.let { { Text(text = it, style = textStyle, textAlign = TextAlign.End, maxLines = 1) } },
        leadingIcon = {
            CountryCodePrefix(
                height = prefixHeight
            )
        },
        colors = colors,
        contentPadding = contentPadding,
        container = {
            OutlinedTextFieldDefaults.Container(
                enabled = true,
                isError = false,
                interactionSource = interactionSource,
                colors = colors,
                shape = shape,
            )
        }
    )
}
