/*
 * Shows a cancel and a done button stacked at the bottom of the space the caller gives, 12 dp
 * apart. A weighted spacer in the outer column takes the leftover height above them. The filled
 * cancel button calls onPrimary and the outlined done button calls onSecondary. Each click clears
 * focus first and passes the button's localized label, so callers can tell the buttons apart by
 * callback or by text.
 */
package stepblock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.cancel
import not.composeapp.generated.resources.done
import org.jetbrains.compose.resources.stringResource

/** Bottom-aligned block with a filled cancel button and an outlined done button. */
@Composable
fun AskCancelBlock(
    onPrimary: (String) -> Unit,
    onSecondary: (String) -> Unit,
    modifier: Modifier
) {
    val focusManager = LocalFocusManager.current
    // Both labels are read during composition and captured by the click lambdas, so each callback
    // gets its text in the current locale.
    val cancelText = stringResource(Res.string.cancel)
    val doneText = stringResource(Res.string.done)

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {

        // The spacer pushes the button column to the bottom only when the outer column has a
        // bounded height to share.
        Spacer(Modifier.weight(1f))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Listed first, the cancel button sits above the done button.
            NotFilledButtonText(
                text = cancelText,
                enabled = true,
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = {
                    focusManager.clearFocus(true)
                    onPrimary(cancelText)
                })
            NotOutlinedButtonText(
                text = doneText,
                enabled = true,
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = {
                    focusManager.clearFocus(true)
                    onSecondary(doneText)
                })
        }
    }
}
