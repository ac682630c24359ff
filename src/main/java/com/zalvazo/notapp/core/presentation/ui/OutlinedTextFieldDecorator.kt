/*
 * Builds the decoration box for a single-line outlined text field, using one of two layouts chosen
 * by caseIndex. In case 0, initialValue is read as a MutableState<TextFieldValue>, its text
 * becomes the decoration value, and placeholder is drawn through OutlinedTextLabel case 0. In any
 * other case, initialValue is read as a String drawn as the placeholder through OutlinedTextLabel
 * case 1, and hintText becomes the decoration value. Both branches share the interaction source,
 * colors, padding, shape and outlined container, and are always enabled and never in an error
 * state.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The type expected in initialValue depends on caseIndex: a MutableState for 0 and a String
 * otherwise. A holder of another class makes the cast throw ClassCastException when invoke runs.
 */
class OutlinedTextFieldDecorator(
    private val caseIndex: Int = 0,
    private val placeholder: String? = null,
    private val interactionSource: MutableInteractionSource,
    private val colors: TextFieldColors,
    private val contentPadding: PaddingValues,
    private val shiftToContentStartHelpText: Boolean,
    private val textStyle: TextStyle,
    private val shape: RoundedCornerShape,
    private val initialValue: Any? = null,
    private val hintText: String? = null,
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // Every caseIndex other than 0, such as 1 or -1, takes the else branch.
        when (caseIndex) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val state = initialValue as MutableState<TextFieldValue>?
                val value = state?.value
                // A missing state gives the decoration box an empty string rather than null, so
                // the field is treated as empty.
                TextFieldDefaults.DecorationBox(
                    value = value?.text.orEmpty(),
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    isError = false,
                    label = null,
                    placeholder = if (placeholder == null) {
                        // With no placeholder text, the slot is left out entirely instead of
                        // drawing an empty label.
                        null
                    } else {
                        {
                            // Case 0 of the label fills the full width, so when
                            // shiftToContentStartHelpText is true the text sits at the far edge.
                            // Both null arguments are ignored by cases 0 and 1.
                            OutlinedTextLabel(
                                caseIndex = 0,
                                endAligned = shiftToContentStartHelpText,
                                text = placeholder,
                                style = textStyle
                            )(null, null)
                        }
                    },
                    colors = colors,
                    contentPadding = contentPadding,
                    container = {
                        OutlinedTextFieldDefaults.Container(
                            enabled = true,
                            isError = false,
                            interactionSource = interactionSource,
                            colors = colors,
                            shape = shape
                        )
                    }
                )
            }
            else -> {
                // A null string here means no placeholder is drawn. The placeholder text comes
                // from initialValue, while the value shown comes from hintText, which becomes
                // empty when it is null.
                val texts = initialValue as String?
                TextFieldDefaults.DecorationBox(
                    value = hintText.orEmpty(),
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    isError = false,
                    label = null,
                    placeholder = if (texts == null) {
                        null
                    } else {
                        {
                            // Case 1 of the label does not stretch to the field width, so end
                            // alignment applies only within the text's own bounds.
                            OutlinedTextLabel(
                                caseIndex = 1,
                                endAligned = shiftToContentStartHelpText,
                                text = texts,
                                style = textStyle
                            )(null, null)
                        }
                    },
                    colors = colors,
                    contentPadding = contentPadding,
                    container = {
                        OutlinedTextFieldDefaults.Container(
                            enabled = true,
                            isError = false,
                            interactionSource = interactionSource,
                            colors = colors,
                            shape = shape
                        )
                    }
                )
            }
        }
    }
}
