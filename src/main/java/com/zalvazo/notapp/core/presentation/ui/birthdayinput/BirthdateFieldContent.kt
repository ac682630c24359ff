/*
 * Holds a picker's labels, state and variant; its composable invoke passes the labels and state to
 * NotPicker with a full-width modifier, 1 and a bare Modifier.
 */
package com.zalvazo.notapp.core.presentation.ui.birthdayinput

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class BirthdateFieldContent(
    private val labels: List<String>,
    private val state: PickerState,
    private val variant: Int
) {
    @Composable
    fun invoke() {
        // The full-width modifier is the third argument, and a plain Modifier goes last.
        val labeledModifier = Modifier.Companion.fillMaxWidth()
        when (variant) {
            0 -> NotPicker(labels, state, labeledModifier, 1, Modifier)
            else -> NotPicker(labels, state, labeledModifier, 1, Modifier)
        }
    }
}
