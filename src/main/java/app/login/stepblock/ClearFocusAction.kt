package app.login.stepblock

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

// Hides the keyboard, clears focus and submits, but only when the input is valid.
internal class ClearFocusAction(
    private val enabled: Boolean,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val onSubmit: () -> Unit
) : () -> Unit {
    /**
     * When the flag is false, nothing happens: the keyboard stays up, focus is kept and onSubmit
     * is not called.
     */
    override fun invoke() {
        if (this.enabled) {
            this.keyboardController?.hide()
            this.focusManager.clearFocus()
            this.onSubmit()
        }
    }
}
