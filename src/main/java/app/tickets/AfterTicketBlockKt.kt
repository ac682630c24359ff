/*
 * Shows one full-width done button at the bottom of a column. Tapping it clears keyboard focus and
 * then hands the localized done label to onFinish.
 */
package app.tickets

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
fun AfterTicketBlock(
    modifier: Modifier,
    onFinish: (String) -> Unit
) {
    val focusManager = LocalFocusManager.current
    val doneLabel = stringResource(Res.string.done)

    Column(
        modifier.fillMaxWidth().padding(vertical = 16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // The weighted Spacer takes all the leftover height and pushes the button group to the
        // bottom. This only works when the caller's modifier gives the column a bounded height.
        Spacer(Modifier.weight(1f))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The click lambda is remembered with focusManager, onFinish and doneLabel as keys, so
            // it is rebuilt only when one of them changes and never keeps a stale callback or
            // label.
            NotFilledButtonText(
                text = doneLabel,
                enabled = true,
                modifier = Modifier.fillMaxWidth(),
                onClick = remember(focusManager, onFinish, doneLabel) {
                    {
                        // Focus is cleared before onFinish runs, so any focused field has already
                        // given up focus when the caller reacts.
                        focusManager.clearFocus()
                        // The callback receives the label text as it is displayed, not a fixed
                        // key.
                        onFinish(doneLabel)
                    }
                }
            )
        }
    }
}
