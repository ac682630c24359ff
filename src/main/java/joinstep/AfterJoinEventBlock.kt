/*
 * Shows a single full-width done button pinned to the bottom of a column. Pressing it clears
 * keyboard focus and then hands the localized button label to the onDone callback, so the caller
 * gets the same text the user saw.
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

import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.done

import org.jetbrains.compose.resources.stringResource

@Composable
fun AfterJoinEventBlock(
    modifier: Modifier,
    onDone: (String) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // The label is read once per composition and reused both as the button text and as the
    // callback argument, so the two always match in the current locale.
    val doneString = stringResource(Res.string.done)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // The weighted spacer takes all leftover vertical space, pushing the button group to the
        // bottom when the column has a bounded height.
        Spacer(modifier = Modifier.weight(1f))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The click lambda is remembered with focusManager, onDone and doneString as keys, so
            // it is rebuilt only when one of them changes and otherwise stays the same instance
            // across recompositions.
            NotFilledButtonText(
                text = doneString,
                enabled = true,
                modifier = Modifier.fillMaxWidth(),
                onClick = remember(focusManager, onDone, doneString) {
                    {
                        // Focus is cleared before the callback runs, so any focused input is
                        // released before the caller reacts.
                        focusManager.clearFocus()
                        onDone(doneString)
                    }
                }
            )
        }
    }
}
