/*
 * Draws a text field with a rounded background, a border that shows only while focused, and the
 * label as a placeholder, built on BasicTextField and the outlined decoration box. The caller owns
 * the text, while a remembered TextFieldValue keeps selection and composition across
 * recompositions and takes its text from the caller on every pass. Edits reach onValueChange only
 * within maxLength. Focus changes drive both the border color and onFocusChange, an error pulls
 * focus onto the field, and Done on the keyboard clears focus. Layout is right-to-left unless
 * leftToRight is true.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.theme2.appColors

/**
 * An edit past maxLength is dropped whole rather than cut: with maxLength 10, pasting into 8
 * characters to make 12 never calls onValueChange, so the caller keeps the 8.
 */
@Composable
fun notOutlinedTextField(
    value: String,
    modifier: Modifier,
    onValueChange: (String) -> Unit,
    leftToRight: Boolean = false,
    label: String,
    isError: Boolean,
    maxLength: Int?,
    minHeight: Float,
    onFocusChange: (Boolean) -> Unit,
    onContainerClick: () -> Unit,
    readOnly: Boolean,
    singleLine: Boolean = true,
    textStyle: TextStyle? = null,
    enabled: Boolean = true,
){

    // The same shape is given to both the background and the border, so their corners match.
    val shape = RoundedCornerShape(16.dp)
    val focusManager = LocalFocusManager.current
    val interactionSource = remember { MutableInteractionSource() }
    // The requester is attached to the field's modifier below and is used only by the error
    // effect.
    val requester = remember { FocusRequester() }

    // This local flag drives the container's border color, separately from the onFocusChange
    // callback.
    val isFocused = remember { mutableStateOf(false) }

    // The initial text is read only once, and later caller values arrive through the copy below.
    val textFieldValueState = remember {
        androidx.compose.runtime.mutableStateOf(
            TextFieldValue(
                text = value,
            )
        )
    }

    // Keeps selection and composition from the held state while taking the text from the caller.
    val textFieldValue = textFieldValueState.value.copy(text = value)

    // Writes the merged value back after each successful composition, so the held state's text
    // matches the caller's even when the caller changed the text outside this field.
    SideEffect {
        textFieldValueState.value = textFieldValue
    }

    val borderColor  = MaterialTheme.colorScheme.primary
    // The focused border is primary at half alpha, and the container border is transparent
    // otherwise, so borderColor only reaches the decoration box colors.
    val borderFocusedColor = MaterialTheme.colorScheme.primary.copy(alpha = .5f)
    val containerColor = MaterialTheme.colorScheme.background
    val placeholderStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground.copy(alpha = .5f))
    // A caller textStyle replaces bodyMedium, but its color is always overridden with
    // onBackground.
    val inputTextStyle = (textStyle ?: MaterialTheme.typography.bodyMedium).copy(
        color = MaterialTheme.colorScheme.onBackground
    )

    // Single-line fields get at least 48dp, and multi-line fields use minHeight read as dp.
    val minFieldHeight = 48.dp

    val contentPadding = PaddingValues(
        start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp
    )

    // Reruns whenever isError changes, and only a change to true requests focus, so an error that
    // stays true does not refocus the field on each recomposition.
    LaunchedEffect(isError, false) {
        if (isError){
            requester.requestFocus()
        }
    }


    // Focused and unfocused containers share one color, so focus shows only through the border.
    val colors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        cursorColor = MaterialTheme.appColors.accent,
        focusedBorderColor = borderColor,
        unfocusedBorderColor = borderColor
    )

    // Rebuilt when onValueChange or maxLength changes. A null maxLength means no limit, and with
    // maxLength 5, "hello" passes while "hello!" is dropped.
    val textChangeHandler = remember(onValueChange, maxLength) {
        { next: TextFieldValue ->
            val text = next.text
            if (maxLength == null || text.length <= maxLength) onValueChange(text)
        }
    }

    CompositionLocalProvider(
        LocalLayoutDirection provides if (!leftToRight) LayoutDirection.Rtl else LayoutDirection.Ltr
    ) {
        // Stores the full next value before the length check, so its selection is kept even when
        // the text is rejected. The caller's value then replaces the text on the next composition.
        BasicTextField(
            value = textFieldValue,
            onValueChange = { next ->
                textFieldValueState.value = next
                textChangeHandler(next)
            },
            modifier = modifier
                .heightIn(min = if (singleLine) minFieldHeight else minHeight.dp)
                .focusRequester(requester)
                .onFocusChanged { focusState ->
                    isFocused.value = focusState.isFocused
                    onFocusChange(focusState.isFocused)
                },
            enabled = enabled,
            readOnly = readOnly,
            textStyle = inputTextStyle,
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            singleLine = singleLine,
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                OutlinedTextFieldDefaults.DecorationBox(
                    value = value,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = singleLine,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    placeholder = { Text(text = label, style = placeholderStyle) },
                    colors = colors,
                    contentPadding = contentPadding,
                    container = {
                        Box(
                            modifier = Modifier
                                .background(containerColor, shape)
                                .border(1.dp, if (isFocused.value) borderFocusedColor else Color.Transparent, shape)
                                // Only a read-only field's container takes the tap; an editable one leaves it to the field
                                .then(if (readOnly) Modifier.clickable(onClick = onContainerClick) else Modifier)
                        )
                    }
                )
            }
        )
    }

}
