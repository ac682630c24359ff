/*
 * Pushes an external string into a mutable TextFieldValue only when the text differs, so an
 * identical value leaves the current selection untouched.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

fun TextFieldValueSync2(
    value: String,
    placeCursorAtEndOnFocus: Boolean,
    internalValue: MutableState<TextFieldValue>
) {
    if (value != internalValue.value.text) {
        // Keeps the previous selection, clamped to the new text length
        val selection = if (placeCursorAtEndOnFocus) {
            TextRange(value.length)
        } else {
            // Example: a selection of 3..8 on new text of length 5 becomes 3..5.
            val start = internalValue.value.selection.start.coerceIn(
                0,
                value.length
            )
            val end =
                internalValue.value.selection.end.coerceIn(0, value.length)
            TextRange(start, end)
        }
        val updated =
            internalValue.value.copy(text = value, selection = selection)
        internalValue.value = updated
    }
}
