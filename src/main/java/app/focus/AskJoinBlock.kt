/*
 * Renders a pair of full-width buttons pushed to the bottom of the space the caller gives it: a
 * filled one labelled with the join string and an outlined one labelled with the cancel string.
 * Each button first clears focus through the composition's focus manager and then passes its own
 * resolved label to its callback, so callers receive the display text rather than a resource id.
 */
package app.focus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.cancel
import not.composeapp.generated.resources.join
import org.jetbrains.compose.resources.stringResource

@Composable
fun AskJoinBlock(
    onPrimary: (String) -> Unit,
    onSecondary: (String) -> Unit,
    modifier: Modifier,
) {
    val fm = LocalFocusManager.current
    // Labels are resolved once per composition and used twice, as the button text and as the
    // callback argument.
    val startLabel = stringResource(Res.string.join)
    val skipLabel = stringResource(Res.string.cancel)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // The weighted spacer takes all free height in the outer column, so the buttons sit at the
        // bottom; this only works when the caller's modifier gives the block a bounded height.
        Spacer(Modifier.weight(1f))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            NotFilledButtonText(
                text = startLabel,
                enabled = true,
                modifier = Modifier.fillMaxWidth(),
                {
                    // Focus is cleared before the callback runs, so a focused input field lets go
                    // of focus before the caller reacts to the choice.
                    fm.clearFocus()
                    onPrimary(startLabel)
                },
            )

            NotOutlinedButtonText(
                text = skipLabel,
                enabled = true,
                modifier = Modifier.fillMaxWidth(),
                {
                    fm.clearFocus()
                    onSecondary(skipLabel)
                },
            )
        }
    }
}
