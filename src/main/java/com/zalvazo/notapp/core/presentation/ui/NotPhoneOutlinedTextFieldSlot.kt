/*
 * A phone-number input built as a callable holder: the constructor takes all settings and state,
 * and invoke() draws a BasicTextField. The caller owns valueState. The field reads it on each
 * composition, and the change handler writes filtered digits back before calling onLimitChange.
 * Focus events go to a FocusChangeHandler built with onFocusChange, focusedState and valueState.
 * focusedState then chooses between the bottom glow and the unfocused border. The keyboard's Done
 * action goes through an ImeActionHandler.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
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
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import app.ui.modifier.neonBorder
import app.ui.modifier.neonBottomGlow
import app.theme2.appColors

/**
 * valueState and focusedState are read inside invoke(), so changes made to them by the caller or
 * by the handlers trigger a fresh composition.
 */
class NotPhoneOutlinedTextFieldSlot(
    val onKeyboardAction: () -> Unit,
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager,
    val modifier: Modifier,
    val horizontalPadding: Dp,
    val focusRequester: FocusRequester,
    val onFocusChange: (Boolean) -> Unit,
    val minHeight: Dp,
    val label: String,
    val maxLength: Int?,
    val onLimitChange: (String) -> Unit,
    val interactionSource: MutableInteractionSource,
    val valueState: MutableState<TextFieldValue>,
    val focusedState: MutableState<Boolean>,
    val focusedColor: Color,
    val unfocusedColor: Color,
    val suffix: String,
    val colors: TextFieldColors,
    val contentPadding: PaddingValues,
    val textStyle: TextStyle,
    val shape: RoundedCornerShape
) {
    @Composable
    operator fun invoke() {
        // The value is read once per composition. The same snapshot goes to the field and to the
        // decorator's text, so the two cannot disagree within a frame.
        val value = valueState.value
        // The field's own text style comes from the theme. The textStyle property is handed only
        // to PhoneTextFieldDecorator.
        val style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground)
        val cursorBrush = SolidColor(MaterialTheme.appColors.cursor)
        val keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Done,
        )
        // The handler is rebuilt only when one of these three keys changes. The trailing 1 is
        // passed through unchanged.
        val onImeAction = remember(onKeyboardAction, keyboardController, focusManager) {
            ImeActionHandler(onKeyboardAction, keyboardController, focusManager, 1)
        }
        val keyboardActions = KeyboardActions(onDone = onImeAction)

        // clip is set to false so content drawn later in this chain, such as the glow shifted 8.dp
        // down, is not cut at the layer bounds. The focus handler is remembered with onFocusChange
        // as its only key. The height is capped at minHeight, and the width is at least the
        // Material minimum.
        val baseModifier = modifier
            .graphicsLayer { clip = false }
            .padding(horizontal = horizontalPadding)
            .padding(top = 16.dp)
            .focusRequester(focusRequester)
            .onFocusChanged(remember(onFocusChange) { FocusChangeHandler(false, onFocusChange, focusedState, valueState, 0) })
            .heightIn(max = minHeight)
            .widthIn(min = OutlinedTextFieldDefaults.MinWidth)

        // When focused, the bottom glow is added. Otherwise the chain is left as it is, since
        // then(Modifier) changes nothing.
        val fieldModifier = if (focusedState.value) {
            baseModifier.then(Modifier.neonBottomGlow(16.dp, focusedColor, unfocusedColor, offsetY = 8.dp))
        } else {
            baseModifier.then(Modifier)
        }
        // Outline the field while it is unfocused and has a label.
        val borderedModifier = if (!focusedState.value && label.isNotBlank()) {
            fieldModifier.then(Modifier.neonBorder(16.dp, focusedColor, unfocusedColor))
        } else {
            fieldModifier.then(Modifier)
        }

        // The remember keys are maxLength and onLimitChange. valueState is only captured, so the
        // lambda is not rebuilt if it changes. Only digits are kept ("a1b2" gives "12"), at most
        // maxLength of them, and the caret goes after the last one; the state is written before
        // onLimitChange, so the callback sees the new value.
        val onValueChange = remember(maxLength, onLimitChange) {
            { next: TextFieldValue ->
                val digits = next.text.filter { it.isDigit() }
                // maxLength 0 gives an empty string. A negative maxLength makes take throw
                // IllegalArgumentException.
                val result = if (maxLength != null) digits.take(maxLength) else digits
                // The caret always collapses to the end. A caret the user moved into the middle is
                // lost on every edit, even when the text did not change.
                valueState.value = TextFieldValue(text = result, selection = TextRange(result.length))
                onLimitChange(result)
            }
        }
        // The field is fixed to editable and single-line. The decoration box gets the current text
        // so it can show the label, padding and shape around the inner field, with minHeight
        // passed as a float.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = borderedModifier,
            readOnly = false,
            textStyle = style,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            interactionSource = interactionSource,
            cursorBrush = cursorBrush,
            decorationBox = { innerTextField ->
                PhoneTextFieldDecorator(
                    innerTextField,
                    value.text,
                    interactionSource,
                    label,
                    colors,
                    contentPadding,
                    textStyle,
                    minHeight.value,
                    shape
                )
            },
        )
    }
}
