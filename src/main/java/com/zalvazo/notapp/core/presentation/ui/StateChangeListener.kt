package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue

// Mirrors the incoming value into [state] and forwards it to [onChange].
internal class StateChangeListener(
    private val kind: Int,
    private val state: MutableState<Any>,
    private val onChange: (Any) -> Unit,
) : (Any?) -> Unit {
    /**
     * Each cast is unchecked. A value of the wrong type or null for the given kind throws instead
     * of being ignored.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0, 2, 4 -> {
                // focus change: store and report whether the field is focused
                val focusState = value as FocusState
                state.value = focusState.isFocused
                onChange(focusState.isFocused)
            }
            3 -> {
                // text change: store the new value and report its text
                val newValue = value as TextFieldValue
                state.value = newValue
                // State keeps the whole TextFieldValue, with selection, while onChange only gets
                // the text.
                onChange(newValue.text)
            }
            else -> {
                // Any kind other than 0, 2, 3 or 4 expects a plain Boolean.
                val focused = value as Boolean
                state.value = focused
                onChange(focused)
            }
        }
    }
}
