/*
 * Wraps a string callback as a no-argument action that dismisses input first: it hides the
 * keyboard, clears focus, and only then hands the stored text to the callback.
 */
package app.login.stepblock

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/** Hides the keyboard, clears focus and then passes [text] to [callback]. */
class KeyboardHideAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val callback: (String) -> Unit,
    private val text: String,
    private val selector: Int,
) : () -> Unit {
    override fun invoke() {
        if (selector == 0) {
            // With a null controller only the hide step is skipped, and focus clearing and the
            // callback still run.
            keyboardController?.hide()
            focusManager.clearFocus()
            callback(text)
        } else {
            keyboardController?.hide()
            focusManager.clearFocus()
            callback(text)
        }
    }
}
