/*
 * Copies an outside string into the TextFieldValue state only when the text differs, putting the
 * cursor at its end.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

fun TextFieldValueSync(value: String, textFieldValue: MutableState<TextFieldValue>) {
    if (value != textFieldValue.value.text) {
        textFieldValue.value = TextFieldValue(
            text = value,
            selection = TextRange(value.length)
        )
    }
}
