package app.event.ui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.focus.FocusManager

// Clears focus and runs the action, but only while enabled; kind is the same for every block.
// Immutable: as unstable (a FocusManager field) the Compose compiler let a button keep the action
// of an earlier composition, made while it was still disabled.
@Immutable
class ClearFocusAction(
    val enabled: Boolean,
    val focusManager: FocusManager,
    val onAction: Function0<Unit>,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        // When disabled, the click is dropped entirely: focus stays and onAction is never called.
        if (enabled) {
            focusManager.clearFocus()
            onAction.invoke()
        }
    }
}
