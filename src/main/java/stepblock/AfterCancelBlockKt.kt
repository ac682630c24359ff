/*
 * Shows one full-width done button pinned to the bottom of the space the caller gives. The outer
 * column holds a weighted spacer that takes the leftover height above the button column. Clicking
 * clears focus first and then reports the localized button label.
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
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.done
import org.jetbrains.compose.resources.stringResource

/** Bottom-aligned block with a single done button. */
@Composable
fun AfterCancelBlock(modifier: Modifier, onDone: (String) -> Unit) {
    val focusManager = LocalFocusManager.current
    // Read during composition and captured by the click lambda, so onDone gets the label in the
    // current locale.
    val doneText = stringResource(Res.string.done)

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {

        // Weight needs the outer column's bounded height. Under an unbounded parent, the spacer
        // has no leftover height to take.
        Spacer(Modifier.weight(1f))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {

            NotFilledButtonText(
                text = doneText,
                enabled = true,
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = {
                    focusManager.clearFocus(true)
                    onDone(doneText)
                })
        }
    }
}
