package app.focus

import androidx.compose.runtime.Immutable
import androidx.compose.ui.focus.FocusManager

// Immutable, as app.event.ui.ClearFocusAction: a rebuilt action reaches the button
@Immutable
class ClearFocusAction(
  val focusManager: FocusManager,
  val onDone: (String) -> Unit,
  val text: String,
  val kind: Int
) : () -> Unit {

  override fun invoke() {
    // Focus is cleared before onDone receives the text.
    focusManager.clearFocus()
    onDone.invoke(text)
  }

}
