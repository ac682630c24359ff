/*
 * Passes text to callback, cut to the first maxLength characters when a limit is set.
 */
package com.zalvazo.notapp.core.presentation.ui

internal class TextChangeHandler(
    private val maxLength: Int?,
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(newText: String) {
        if (maxLength != null) {
            // Example: a limit of 3 turns "hello" into "hel".
            val newValue = newText.take(maxLength)
            callback(newValue)
        } else {
            callback(newText)
        }
    }
}
