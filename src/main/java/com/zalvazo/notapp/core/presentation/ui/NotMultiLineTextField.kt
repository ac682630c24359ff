/*
 * Renders a bordered, multi-line text input that always lays out right to left, and hands the
 * drawing to NotMultiLineTextFieldContent. It works out the theme colors, the padding and a fixed
 * height for maxLines rows of text, and wraps onValueChange so the text is cut to maxLength. The
 * remembered focused flag and scroll state are passed to the content, so the focus-driven effects
 * below can read them.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.theme2.appColors

@Composable
fun NotMultiLineTextField(
    value: String,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    placeholder: String,
    autoFocus: Boolean,
    maxLength: Int? = 200,
    horizontalPadding: Dp = 24.dp,
    minLines: Int = 4,
    onFocusChange: (Boolean) -> Unit = {},
    visibleLines: Int = 10,

    ) {
    val shape = RoundedCornerShape(16.dp)

    val focusManager = LocalFocusManager.current
    val interactionSource = remember { MutableInteractionSource() }
    val focusRequester = remember { FocusRequester() }
    // Passed to the content below; the scroll effect reads it to decide whether to follow the
    // text.
    val focused = remember { mutableStateOf(false) }

    val primaryColor = MaterialTheme.colorScheme.primary.copy(.5f)
    val background = MaterialTheme.colorScheme.background
    val textColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f)

    val textStyle = MaterialTheme.typography.bodyMedium.copy(color = textColor)
    val contentPadding = PaddingValues(
        start = 16.dp,
        top = 12.dp,
        end = 16.dp,
        bottom = 12.dp
        )

    val scrollState = rememberScrollState()

    // Defaults give max(4, 10 / 2) = 5 rows, while visibleLines = 7 gives max(4, 3) = 4, so
    // minLines sets the floor.
    val maxLines = maxOf(minLines, visibleLines / 2)
    val textStyle2 = MaterialTheme.typography.bodyMedium

    val density = LocalDensity.current

    // Minimum height: maxLines lines of text plus the vertical content padding
    val height = remember(textStyle2, maxLines, contentPadding, density) {
        // With no line height set, it is estimated as 1.3 times the font size, so 14.sp becomes
        // 18.2.sp.
        val lineHeight = textStyle2.lineHeight.takeIf { it != TextUnit.Unspecified }
            ?: (textStyle2.fontSize * 1.3f)
        // For example, a 20.sp line at font scale 1 gives 20.dp × 5 rows = 100.dp, plus 12.dp +
        // 12.dp of padding, for 124.dp.
        with(density) { lineHeight.toDp() * maxLines } +
                contentPadding.calculateTopPadding() + contentPadding.calculateBottomPadding()
    }

    // Request focus on start when autoFocus is set
    LaunchedEffect(autoFocus,false) {
        // The second key never changes, so this reruns only when autoFocus changes.
        if (autoFocus) focusRequester.requestFocus()
    }

    // Scroll to end whenever the text changes while focused
    LaunchedEffect(value.length, focused.value) {
        // The effect is keyed on length, so swapping one character for another does not trigger a
        // scroll. maxValue is the bottom of the content.
        if (focused.value) scrollState.animateScrollTo(scrollState.maxValue)
    }

    // Both border states use the same primary color, so focus does not change the border color.
    val textFieldColors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor =  background,
        unfocusedContainerColor =  background,
        cursorColor = MaterialTheme.appColors.cursor,

        focusedBorderColor = MaterialTheme.colorScheme.primary,
        unfocusedBorderColor = MaterialTheme.colorScheme.primary,
    )

    // Forces right-to-left layout for the field, whatever the device locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {

        // A null maxLength keeps the input as it is; otherwise a 250-character paste keeps only
        // its first 200 characters.
        NotMultiLineTextFieldContent(
            focusManager,
            modifier,
            horizontalPadding,
            focusRequester,
            onFocusChange,
            height,
            value,
            { onValueChange(if (maxLength == null) it else it.take(maxLength)) },
            maxLines,
            interactionSource,
            focused,
            primaryColor,
            background,
            placeholder,
            textFieldColors,
            contentPadding,
            scrollState,
            textStyle,
            shape
        ).Content()

    }
}
