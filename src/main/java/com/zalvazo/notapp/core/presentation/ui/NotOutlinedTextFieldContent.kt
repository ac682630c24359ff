/*
 * Renders an editable outlined text field on BasicTextField and hands the inner layout to
 * OutlinedTextFieldDecorator. The keyboard shows a Done action that runs onDone only while enabled
 * and clears focus in every case. Edits go through FocusChangeListener and focus events through
 * FocusChangeHandler, and both are given isPressedState, with FocusChangeHandler also getting
 * isFocusedState. The value of isFocusedState read during composition picks the outer decoration:
 * a glow while focused, otherwise a border when the placeholder is not blank.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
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
import decorations.border
import effects.neonBottomGlow
import app.theme2.appColors

@Composable
fun NotOutlinedTextFieldContent(
    modifier: Modifier,
    interactionSource: MutableInteractionSource,
    value: TextFieldValue,
    shape: RoundedCornerShape,
    horizontalPadding: Dp,
    onValueChange: (TextFieldValue) -> Unit,
    textStyle: TextStyle,
    enabled: Boolean,
    placeholder: String,
    focused: Boolean,
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    maxHeight: Dp,
    focusedBorderColor: Color,
    unfocusedBorderColor: Color,
    contentPadding: PaddingValues,
    singleLine: Boolean,
    onDone: () -> Unit,
    labelStyle: TextStyle,
    label: String,
    onFocusChange: (Boolean) -> Unit,
    colors: TextFieldColors,
    isFocusedState: MutableState<Boolean>,
    isPressedState: MutableState<Boolean>
) {
    // The cursor color comes from the app theme, not from colors, which only reaches the
    // decorator.
    val cursorBrush = SolidColor(MaterialTheme.appColors.cursor)
    // ImeAction.Done makes the keyboard offer a Done key, which fires the onDone entry of
    // keyboardActions.
    val keyboardOptions = KeyboardOptions.Default.copy(
        imeAction = ImeAction.Done
    )

    // Keyed on onDone, enabled and focusManager, so the lambda is rebuilt only when one of them
    // changes.
    val onDoneAction: KeyboardActionScope.() -> Unit = remember(onDone, enabled, focusManager) {
        {
            if (enabled) onDone()
            // Focus is cleared even when disabled, so Done always leaves the field.
            focusManager.clearFocus()
        }
    }
    val keyboardActions = KeyboardActions(onDone = onDoneAction)

    // readOnly is fixed to false, and enabled is not passed here, so the field stays editable. In
    // the modifier chain the graphics layer comes first. After it come horizontal and 16 dp top
    // padding, then focus wiring and size limits, and last the focus-dependent decoration.
    // remember without keys keeps one SlideOffsetLambda for the life of this composable.
    BasicTextField(
        value = value,
        onValueChange = remember(onValueChange) { FocusChangeListener(3, isPressedState, onValueChange) },
        readOnly = false,
        modifier = modifier
            .graphicsLayer(remember { SlideOffsetLambda(5) })
            .padding(horizontal = horizontalPadding)
            .padding(top = 16.dp)
            .focusRequester(focusRequester)
            .onFocusChanged(remember(focused, onFocusChange) { FocusChangeHandler(focused, onFocusChange, isFocusedState, isPressedState, 1) })
            .let { m ->
                m.heightIn(max = maxHeight).widthIn(min = OutlinedTextFieldDefaults.MinWidth)
            }.let { m ->
                if (isFocusedState.value) {
                    // Reading isFocusedState.value here subscribes this composition to it, so a
                    // change swaps the decoration on the next recomposition. Focused fields get a
                    // glow built from both border colors with a 4 dp blur.
                    m.then(Modifier.neonBottomGlow(16.dp, focusedBorderColor, unfocusedBorderColor, blurRadius = 4.dp))
                } else {
                    // then(Modifier) returns the chain unchanged.
                    m.then(Modifier)
                }
            }.let { m ->
                if (isFocusedState.value) {
                    // While focused, the glow above stands in for the border.
                    m.then(Modifier)
                } else {
                    // Example: an unfocused field with placeholder "Name" gets a border, while an
                    // unfocused field with a blank placeholder gets no decoration.
                    if (placeholder.isNotBlank()) {
                        m.then(Modifier.border(16.dp, focusedBorderColor, unfocusedBorderColor))
                    } else {
                        m.then(Modifier)
                    }
                }
            },
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            OutlinedTextFieldDecorator(
                innerTextField = innerTextField,
                singleLine = singleLine,
                interactionSource = interactionSource,
                placeholder = placeholder,
                label = label,
                colors = colors,
                contentPadding = contentPadding,
                shape = shape,
                labelStyle = labelStyle
            )
        }
    )
}
