/*
 * Renders a follow-up step with no input field. A spacer pushes two full-width buttons to the
 * bottom: a filled one leading to onGoProfile and an outlined one leading to onChangeInstagram.
 * Each button clears focus first and then calls its callback with its own localized label, so the
 * caller gets the text the user tapped. Neither button is gated; both are always enabled.
 */
package app.event.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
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
import not.composeapp.generated.resources.after_instagram_primary
import not.composeapp.generated.resources.after_instagram_secondary
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun PendingInstagramBlock(
    onGoProfile: (String) -> Unit,
    onChangeInstagram: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Here clearFocus is called without force, unlike the entry block's done action. A focused
    // element that refuses to give up focus may therefore keep it.
    val focusManager = LocalFocusManager.current
    // Both labels are resolved in composable scope because onClick cannot call stringResource. The
    // same value is displayed and forwarded.
    val primaryText = stringResource(Res.string.after_instagram_primary)
    val secondaryText = stringResource(Res.string.after_instagram_secondary)

    // The passed modifier is applied; the block always fills the width.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The weight fills the free height above the buttons, which keeps them anchored at the
        // bottom of a bounded Column.
        Spacer(Modifier.weight(1f))

        AnimatedVisibility(
            visible = true,
            enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
            exit = fadeOut(),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Focus is cleared before the callback, so any focused input loses focus before
                // the caller acts on the tap.
                NotFilledButtonText(
                    text = primaryText,
                    enabled = true,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { focusManager.clearFocus(); onGoProfile(primaryText) },
                )
                NotOutlinedButtonText(
                    text = secondaryText,
                    enabled = true,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { focusManager.clearFocus(); onChangeInstagram(secondaryText) },
                )
            }
        }
    }
}
