/*
 * Renders a fixed-length one-time-code input by passing focus, keyboard, haptic and blinking-caret
 * state to OtpTextFieldContent and calling the composable it returns. The caller owns value and
 * gets edits through onTextChange. Focus is tracked locally in isFocused, which both the start-up
 * focus effect and the content share. Layout direction is forced to left-to-right.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

@Composable
fun OtpTextField(
    value: String,
    modifier: Modifier,
    cellSize: Dp = 48.dp,
    enabled: Boolean,
    shouldFocusAtStart: Boolean = false,
    padding: Dp = 24.dp,
    onFocusChanged: (Boolean) -> Unit,
    onTextChange: (String) -> Unit,
    onDone: () -> Unit = {},
    length: Int = 5
) {
    // Remembered so the same requester survives recomposition, because the start effect and the
    // content must target one field.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current
    val isFocused = remember { mutableStateOf(false) }

    val transition = rememberInfiniteTransition(label = "otpCaretBlink")
    // Alpha runs from 1 to 0 in 700 ms and then reverses, so one full blink takes 1400 ms.
    val caretAlpha: State<Float> = transition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 700, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "otpCaretAlpha"
    )

    val haptic = LocalHapticFeedback.current

    // Keyed on both flags, so enabling the field later reruns the effect and can request focus
    // then. While either flag is false, the effect returns at once.
    LaunchedEffect(shouldFocusAtStart, enabled) {
        OtpFocusOnStartEffect(
            shouldFocusAtStart = shouldFocusAtStart,
            enabled = enabled,
            focusRequester = focusRequester,
            keyboard = keyboard,
            isFocused = isFocused
        )
    }

    // Keeps the cells in left-to-right digit order even under a right-to-left locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // OtpTextFieldContent returns a composable lambda, and the trailing () invokes it inside
        // the provider scope.
        OtpTextFieldContent(
            modifier = modifier,
            padding = padding,
            value = value,
            onDone = onDone,
            keyboardController = keyboard,
            focusManager = focusManager,
            focusRequester = focusRequester,
            onFocusChanged = onFocusChanged,
            hapticFeedback = haptic,
            onValueChange = onTextChange,
            focusedState = isFocused,
            cellSize = cellSize,
            cursorAlpha = caretAlpha,
            length = length
        )()
    }
}
