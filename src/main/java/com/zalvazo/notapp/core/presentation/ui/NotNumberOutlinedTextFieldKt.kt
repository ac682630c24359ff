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
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.theme2.appColors

/**
 * A customized outlined text field for numeric input.
 *
 * @param value The string representation of the numeric value.
 * @param modifier Used by the Compose library to adjust layout or drawing aspects.
 * @param onValueChange Receives the new text once it has passed the length check.
 * @param singleLine Also selects the layout direction: left-to-right when true, right-to-left otherwise.
 * @param label The text label of the input.
 * @param maxLength The maximum allowed number of characters in the string, or null for no limit.
 * @param horizontalPadding The padding size aligned to the start and end of the text field.
 * @param selectAllOnFocus Sets whether or not to auto-highlight all text when the user taps in.
 * @param onLimitExceeded Called when the input goes beyond [maxLength].
 * @param onFocusChange Emits a boolean when focus is gained or lost.
 * @param onDone Called when the IME action is triggered.
 */
@Composable
fun NotNumberOutlinedTextField(
    value: String,
    modifier: Modifier,
    onValueChange: (String) -> Unit,
    singleLine: Boolean,
    label: String,
    maxLength: Int?,
    horizontalPadding: Dp,
    selectAllOnFocus: Boolean,
    onLimitExceeded: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    onDone: () -> Unit
){
    // Focus moves and clears go through this manager, which is handed to the inner content.
    val focusManager = LocalFocusManager.current
    val interactionSource = remember { MutableInteractionSource() }

    val focusRequester  = remember { FocusRequester() }
    val isFocused = remember { mutableStateOf(false) }
    // Keyed on nothing, so this is seeded once with the cursor after the last character. Later
    // changes to value reach it only through the sync effect below.
    val textFieldValueState = remember {
        mutableStateOf(TextFieldValue(value, TextRange(value.length)))
    }

    val radius = RoundedCornerShape(16.dp)
    val focusedColor = MaterialTheme.colorScheme.primary.copy(0.5f)
    val backgroundColor = MaterialTheme.colorScheme.background
    val textStyle = MaterialTheme.typography.bodyMedium.copy(
        color = MaterialTheme.colorScheme.onBackground.copy(0.5f)
    )
    val maxHeight = 48.dp
    val contentPadding = PaddingValues(
        start = 16.dp,
        top = 12.dp,
        end = 16.dp,
        bottom = 12.dp
    )

    // keyboard
    LaunchedEffect(false, false) {
        // The constant keys run this once when the field enters composition and never restart it,
        // so focus is never requested automatically.
        InitialFocusEffect(
            shouldFocusAtStart = false,
            readOnly = false,
            focusRequester = focusRequester
        )
    }

    // external value -> internal state
    LaunchedEffect(value) {
        // Re-runs only when value changes. A change to selectAllOnFocus alone does not re-sync the
        // internal state.
        TextFieldValueSync2(value, selectAllOnFocus, textFieldValueState)
    }

    // user input -> validate -> notify up
    val handleValueChange = remember(maxLength, onLimitExceeded, onValueChange) {
        { newValue: TextFieldValue ->
            if (maxLength != null && newValue.text.length > maxLength) {
                // Over-limit input is dropped: the internal state and the caller keep the previous
                // text, and only the rejected text is reported. With maxLength 4, typing "12345"
                // sends "12345" here while the field still shows "1234".
                onLimitExceeded(newValue.text)
            } else {
                // The internal state is written before the caller is notified, so the field shows
                // the accepted text even if the caller ignores it.
                textFieldValueState.value = newValue
                onValueChange(newValue.text)
            }
        }
    }
    val indicatorColors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = backgroundColor,
        unfocusedContainerColor = backgroundColor,
        focusedBorderColor = MaterialTheme.colorScheme.primary,
        unfocusedBorderColor =MaterialTheme.colorScheme.primary,
        cursorColor = MaterialTheme.appColors.cursor,
    )
    // A multi-line field lays out right-to-left. This is decided only by singleLine.
    val direction = when{
        singleLine -> LayoutDirection.Ltr
        else -> LayoutDirection.Rtl
    }
    // The direction applies to everything inside the content, including the label and the padding
    // sides.
    CompositionLocalProvider(
        LocalLayoutDirection provides direction
    ) {
        NotNumberOutlinedTextFieldContent(
            textFieldValueState = textFieldValueState,
            focusedState = isFocused,
            placeholder = label,
            text = value,
            modifier = modifier,
            maxHeight = maxHeight,
            onValueChange = handleValueChange,
            onDone = onDone,
            focusManager = focusManager,
            containerColor = backgroundColor,
            focusedColor = focusedColor,
            selectAllOnFocus = selectAllOnFocus,
            textStyle = textStyle,
            horizontalPadding = horizontalPadding,
            shape = radius,
            contentPadding = contentPadding,
            colors = indicatorColors,
            singleLine = singleLine,
            onFocusChange = onFocusChange,
            interactionSource = interactionSource,
            focusRequester = focusRequester,
        )

    }

}
