/*
 * Wires Compose state, focus helpers and theme values into NotPhoneOutlinedTextFieldSlot, which
 * does the drawing and input handling. The remembered state lives across recompositions. The two
 * effects push the caller's value and error flag into that state whenever either one changes.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.theme2.appColors

/**
 * The phone-number field: keeps the text, focus and interaction state and draws
 * NotPhoneOutlinedTextFieldSlot left to right. Only digits are taken, at most maxLength of them;
 * onValueChange gets the filtered text.
 */
@Composable
fun NotPhoneOutlinedTextField(
    value: String,
    modifier: Modifier,
    onValueChange: (String) -> Unit,
    label: String,
    isError: Boolean,
    maxLength: Int?,
    onFocusChanges: (Boolean) -> Unit,
    horizontalPadding: Dp = 0.dp,
    onAction: () -> Unit,
) {
    // The focus manager and keyboard controller are read here and handed to the slot along with
    // onAction.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // The interaction source, focus requester and focus flag are remembered, so each recomposition
    // passes the same instances to the slot.
    val interactionSource = remember { MutableInteractionSource() }
    val focusRequester = remember { FocusRequester() }
    val focusedState = remember { mutableStateOf(false) }
    // The field starts with the caller's text and the cursor after it, e.g. "0612" gives a
    // selection at 4.
    val valueState = remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }

    // external value -> internal state
    LaunchedEffect(value) { TextFieldValueSync2(value, false, valueState) }
    // As in notOutlinedTextField, an error takes the focus to the field.
    LaunchedEffect(isError) { if (isError) focusRequester.requestFocus() }

    val backgroundColor = MaterialTheme.colorScheme.background
    // Focused and unfocused borders share the primary colour, so gaining focus does not change the
    // outline, and the container uses the theme background in both states.
    val colors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = backgroundColor,
        unfocusedContainerColor = backgroundColor,
        focusedBorderColor = MaterialTheme.colorScheme.primary,
        unfocusedBorderColor = MaterialTheme.colorScheme.primary,
        cursorColor = MaterialTheme.appColors.cursor,
    )
    val placeholderStyle = MaterialTheme.typography.bodyMedium.copy(
        color = MaterialTheme.colorScheme.onBackground.copy(0.5f)
    )
    // Forcing left-to-right keeps the digits and the field's layout in that order even under a
    // right-to-left locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // The slot takes its many arguments by position, so they must stay in its parameter order.
        // The built object is invoked at once to draw.
        NotPhoneOutlinedTextFieldSlot(
            onAction, keyboardController, focusManager, modifier, horizontalPadding, focusRequester,
            onFocusChanges, 56.dp, label, maxLength, onValueChange, interactionSource, valueState,
            focusedState, MaterialTheme.colorScheme.primary.copy(0.5f), backgroundColor, "", colors,
            PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp), placeholderStyle,
            RoundedCornerShape(16.dp)
        )()
    }
}
