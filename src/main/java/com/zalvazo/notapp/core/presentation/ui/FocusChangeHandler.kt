/*
 * Reacts to focus changes of a text field by recording the focus flag in shared state, optionally
 * moving the cursor to the end of the text, and then passing the flag to onFocusChange.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class FocusChangeHandler(
    private val selectAllOnFocus: Boolean,
    private val onFocusChange: (Boolean) -> Unit,
    private val hasFocusState: MutableState<Boolean>,
    private val textFieldValueState: MutableState<TextFieldValue>,
    private val mode: Int,
) : (FocusState) -> Unit {
    /**
     * Both branches write hasFocusState before calling onFocusChange, so a callback that reads
     * that state sees the new value.
     */
    override operator fun invoke(focusState: FocusState) {
        when (mode) {
            // Mode 0 moves the cursor to the end on every focused event;
            // other modes only when focus is newly gained and the text is not empty.
            0 -> {
                hasFocusState.value = focusState.isFocused
                if (focusState.isFocused && selectAllOnFocus) {
                    textFieldValueState.value =
                        textFieldValueState.value.copy(
                            selection = TextRange(textFieldValueState.value.text.length),
                        )
                }
                onFocusChange(focusState.isFocused)
            }
            else -> {
                // Read before the overwrite below so a false-to-true transition can be told apart
                // from a repeated focused event.
                val wasFocused = hasFocusState.value
                hasFocusState.value = focusState.isFocused
                if (selectAllOnFocus && focusState.isFocused && !wasFocused) {
                    val text = textFieldValueState.value.text
                    // For example, text "42" gets TextRange(2), a collapsed selection after the
                    // last character; empty text is left untouched.
                    if (text.isNotEmpty()) {
                        textFieldValueState.value =
                            textFieldValueState.value.copy(
                                selection = TextRange(text.length),
                            )
                    }
                }
                onFocusChange(focusState.isFocused)
            }
        }
    }
}
