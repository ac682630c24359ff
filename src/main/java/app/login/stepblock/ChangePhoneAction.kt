/*
 * Lays out the code step's two full-width buttons in one column, 12 dp apart. The verify button
 * builds a ClearFocusAction from its own enabled flag, the keyboard controller, the focus manager
 * and onSubmit, and invokes it inside the click. The second button gets a KeyboardHideAction built
 * from the same controller and focus manager, onAction, the action label and 0.
 */
package app.login.stepblock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.otp_submit
import org.jetbrains.compose.resources.stringResource

/**
 * The code step's buttons: verify, enabled with a complete code, and [action] (change the number),
 * which hands its own label to [onAction]. Both hide the keyboard first.
 */
@Composable
fun ChangePhoneAction(
    enabled: Boolean,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    onSubmit: () -> Unit,
    action: String,
    onAction: (String) -> Unit,
) {
    // Start alignment only matters for children narrower than the column, and both buttons fill
    // its width.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // A new ClearFocusAction is built on each click and invoked at once, so the handler
        // receives the enabled value of the latest composition, the same value that greys the
        // button out.
        NotFilledButtonText(
            text = stringResource(Res.string.otp_submit),
            enabled = enabled,
            modifier = Modifier.fillMaxWidth(),
            onClick = { ClearFocusAction(enabled, keyboardController, focusManager, onSubmit)() },
        )
        // This button is always enabled, whatever the code's state, and the label it shows is the
        // same string that KeyboardHideAction later passes to onAction.
        NotOutlinedButtonText(
            text = action,
            enabled = true,
            modifier = Modifier.fillMaxWidth(),
            onClick = KeyboardHideAction(keyboardController, focusManager, onAction, action, 0),
        )
    }
}
