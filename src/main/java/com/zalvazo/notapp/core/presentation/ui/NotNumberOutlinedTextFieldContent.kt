/*
 * Builds a number-keyboard text field on BasicTextField whose modifier chain adds padding, a focus
 * requester, a focus handler and focus-dependent glow or border effects. Focus events go to a
 * FocusChangeHandler in mode 0, which writes focusedState; the next recomposition reads that state
 * to choose between glow and border. The shown value comes from textFieldValueState while edits go
 * only to onValueChange, so the caller must write them back for the text to change.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.KeyboardType
import app.ui.modifier.neonBorder
import app.ui.modifier.neonBottomGlow
import app.theme2.appColors

/**
 * Number-only input field whose glow and border depend on focusedState: glow only while focused,
 * border only while unfocused, so the two are never drawn together.
 */
@Composable
@Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
fun NotNumberOutlinedTextFieldContent(
    textFieldValueState: MutableState<TextFieldValue>,
    focusedState: MutableState<Boolean>,
    placeholder: String,
    text: String,
    modifier: Modifier,
    maxHeight: Dp,
    onValueChange: (TextFieldValue) -> Unit,
    onDone: () -> Unit,
    focusManager: FocusManager,
    containerColor: Color,
    focusedColor: Color,
    selectAllOnFocus: Boolean,
    textStyle: TextStyle,
    horizontalPadding: Dp,
    shape: RoundedCornerShape,
    contentPadding: PaddingValues,
    colors: TextFieldColors,
    singleLine: Boolean,
    onFocusChange: (isFocused: Boolean) -> Unit,
    interactionSource: MutableInteractionSource,
    focusRequester: FocusRequester,
) {
    // Read during composition, so any write to textFieldValueState, including the cursor move done
    // by FocusChangeHandler, recomposes the field with the new value.
    val value = textFieldValueState.value
    // Text inside the field uses this theme style; the textStyle parameter goes only to the
    // decorator.
    val defaultTextStyle =
        MaterialTheme.typography.bodyMedium.copy(
            color = MaterialTheme.colorScheme.onBackground,
        )
    // The cursor is painted in the app's single cursor color, independent of focusedColor.
    val brush = SolidColor(MaterialTheme.appColors.cursorColor)
    val imeAction = ImeAction.Done
    // Number keyboard with a Done key; pressing Done runs onDone first and then clears focus,
    // which makes the focus handler receive false.
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = imeAction)
    val keyboardActions =
        KeyboardActions(
            onDone = {
                onDone()
                focusManager.clearFocus()
            },
        )

    // Padding comes before the focus and size modifiers, so heightIn and widthIn constrain the
    // area inside the horizontal and top padding, and the glow and border are drawn inside that
    // padding too.
    val boxModifier =
        modifier
            .graphicsLayer {
            }.padding(horizontal = horizontalPadding)
            .padding(top = 16.dp)
            .focusRequester(focusRequester)
            .onFocusChanged(
                remember(selectAllOnFocus, onFocusChange) {
                    // Remembered with selectAllOnFocus and onFocusChange as keys, so the same
                    // handler instance is reused across recompositions until one of them changes;
                    // mode 0 moves the cursor to the end on every focused event.
                    FocusChangeHandler(
                        selectAllOnFocus,
                        onFocusChange,
                        focusedState,
                        textFieldValueState,
                        0,
                    )
                },
            ).heightIn(max = maxHeight)
            .widthIn(min = OutlinedTextFieldDefaults.MinWidth)
            .let { modifier ->
                if (focusedState.value) {
                    // Glow is added only while focusedState is true, which is the value
                    // FocusChangeHandler wrote on the last focus event.
                    modifier.then(
                        Modifier.neonBottomGlow(
                            cornerRadius = 16.dp,
                            backgroundColor = containerColor,
                            glowColor = focusedColor,
                            radius = 4.dp,
                        ),
                    )
                } else {
                    modifier
                }
            }.let { modifier ->
                // Unfocused fields with non-blank text get a border
                if (!focusedState.value && text.isNotBlank()) {
                    // The check uses the text parameter, not the field's current value, so the
                    // border follows whatever text the caller passes in.
                    modifier.then(
                        Modifier.neonBorder(
                            cornerRadius = 16.dp,
                            backgroundColor = containerColor,
                            glowColor = focusedColor,
                        ),
                    )
                } else {
                    modifier
                }
            }
    // singleLine is always true here; the singleLine parameter only sets
    // shiftToContentStartHelpText on the decorator.
    androidx.compose.foundation.text.BasicTextField(
        value = value,
        modifier = boxModifier,
        onValueChange = onValueChange,
        textStyle = defaultTextStyle,
        decorationBox = { innerTextField ->
            OutlinedTextFieldDecorator(
                placeholder = placeholder,
                initialValue = textFieldValueState,
                textStyle = textStyle,
                colors = colors,
                contentPadding = contentPadding,
                shape = shape,
                shiftToContentStartHelpText = singleLine,
                interactionSource = interactionSource,
            )(innerTextField)
        },
        keyboardActions = keyboardActions,
        singleLine = true,
        keyboardOptions = keyboardOptions,
        interactionSource = interactionSource,
        readOnly = false,
        cursorBrush = brush,
    )
}
