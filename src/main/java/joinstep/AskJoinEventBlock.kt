/*
 * Shows a bottom-aligned pair of full-width buttons, a filled join button above an outlined cancel
 * button, spaced 12dp apart. Each button first clears keyboard focus and then passes its own
 * localized label to its callback: onPrimary gets the join text and onSecondary gets the cancel
 * text. Layout and focus handling match the single-button done block.
 */
package joinstep

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp

import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText

import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.cancel
import not.composeapp.generated.resources.join

import org.jetbrains.compose.resources.stringResource

@Composable
fun AskJoinEventBlock(
    onPrimary: (String) -> Unit,
    onSecondary: (String) -> Unit,
    modifier: Modifier
) {
    val focusManager = LocalFocusManager.current
    // Both labels are resolved per composition, and each string serves as its button's text and as
    // the argument sent to its callback.
    val joinString = stringResource(Res.string.join)
    val cancelString = stringResource(Res.string.cancel)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // Filling the leftover height here keeps both buttons at the bottom of a bounded-height
        // column.
        Spacer(modifier = Modifier.weight(1f))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The join lambda is remembered against onPrimary, focusManager and joinString. It is
            // recreated only when the callback, focus manager or locale text changes.
            NotFilledButtonText(
                text = joinString,
                enabled = true,
                modifier = Modifier.fillMaxWidth(),
                onClick = remember(onPrimary, focusManager, joinString) {
                    {
                        // Clearing focus before onPrimary means any focused input is released
                        // before the caller acts on the join choice.
                        focusManager.clearFocus()
                        onPrimary(joinString)
                    }
                }
            )

            // The cancel button has the same width and enabled state as the join button and
            // differs only in outlined styling, label and callback.
            NotOutlinedButtonText(
                text = cancelString,
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
                onClick = remember(focusManager, onSecondary, cancelString) {
                    {
                        // Focus is dropped before onSecondary runs, matching the order used for
                        // the join button.
                        focusManager.clearFocus()
                        onSecondary(cancelString)
                    }
                }
            )
        }
    }
}
