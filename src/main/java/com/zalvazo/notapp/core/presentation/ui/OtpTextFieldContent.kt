package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Content for a code field of at most [length] digits. The focus flag and the cursor alpha come in as state so the
 * decorator can read them.
 */
class OtpTextFieldContent(
    private val modifier: Modifier,
    private val padding: Dp,
    private val value: String,
    private val onDone: () -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val focusRequester: FocusRequester,
    private val onFocusChanged: (Boolean) -> Unit,
    private val hapticFeedback: HapticFeedback,
    private val onValueChange: (String)->Unit,
    private val focusedState: MutableState<Boolean>,
    private val cellSize: Dp,
    private val cursorAlpha: State<Float>,
    private val length: Int,
    ) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Offscreen compositing draws the column into its own buffer first. Alpha and blending
        // inside then apply to this layer as a whole.
        Column(
            modifier = modifier.fillMaxWidth()
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                .padding(horizontal = padding).padding(top = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // The displayed text is capped at length characters, even if the caller passes a
            // longer value.
            BasicTextField(
                value = value.take(length),
                onValueChange = {
                    if (it.isEmpty() || it.last().isDigit()) {
                        // A change is accepted only when the new text is empty or ends with a
                        // digit. Any other change is dropped, with no haptic and no callback.
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        // Non-digits are stripped and the last length digits are kept. For
                        // example, at length 5 "123456" becomes "23456" and "12-34" becomes "1234".
                        onValueChange(it.filter { c -> c.isDigit() }.takeLast(length))
                    }
                },
                modifier = Modifier
                    .focusRequester(focusRequester = focusRequester)
                    .onFocusChanged {
                        // The shared focus state is set before the caller is told, so the
                        // decorator already holds the current focus.
                        focusedState.value = it.isFocused
                        onFocusChanged(it.isFocused)
                    },
                enabled = true,
                readOnly = false,
                textStyle = MaterialTheme.typography.headlineSmall,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                        keyboardController?.hide()
                        onDone()
                    },
                ),
                singleLine = true,
                decorationBox = { innerTextField ->
                    NotOtpTextFieldContent(keyboardController, focusRequester, value, cellSize, focusedState, cursorAlpha, length)(innerTextField)
                }
            )
        }
    }
}
