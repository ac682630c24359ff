package app.focus

import androidx.compose.ui.focus.FocusManager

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
