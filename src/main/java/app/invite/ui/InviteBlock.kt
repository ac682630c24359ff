/*
 * Renders an invite-code entry block: a validated text field capped at 12 characters, then a
 * weighted spacer that pushes a submit button and a cancel button to the bottom. The caller owns
 * the text: edits go out through onText, and the new value comes back in as text. The keyboard's
 * done action and the filled button both submit through ClearFocusAction, built with the same
 * enabled flag, focus manager, onSubmit and kind 0. Cancel clears focus itself and then hands the
 * localized cancel label to onCancel.
 */
package app.invite.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import app.event.ui.ClearFocusAction
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel
import app.theme2.appTypography
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedTextFieldWithValidators
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.cancel
import not.composeapp.generated.resources.invite_placeholder
import not.composeapp.generated.resources.invite_submit
import org.jetbrains.compose.resources.stringResource

@Composable
fun InviteBlock(
    text: String,
    checks: List<TextFieldValidatorItemModel>,
    enabled: Boolean,
    isError: Boolean,
    onText: (String) -> Unit,
    onSubmit: () -> Unit,
    onCancel: (Any?) -> Unit,
    modifier: Modifier
) {
    val focusManager = LocalFocusManager.current
    // Resolved once and used both as the cancel button's text and as the argument to onCancel, so
    // the callback receives the localized label rather than a key.
    val cancel  = stringResource(Res.string.cancel)

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // animateContentSize makes the field's column animate when its content height changes,
        // instead of jumping and shifting the buttons below it.
        Column(
            modifier = Modifier.fillMaxWidth().animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {

            NotOutlinedTextFieldWithValidators(
                value = text,
                onValueChange = onText,
                checks = checks,
                label = stringResource(Res.string.invite_placeholder),
                isError = isError,
                maxLength = 12,
                onDone = remember(enabled, focusManager, onSubmit) {
                    // Remembered against enabled, focusManager and onSubmit, so the done action is
                    // rebuilt when the enabled flag flips and never keeps a stale value.
                    ClearFocusAction(
                        enabled = enabled,
                        focusManager = focusManager,
                        onAction = onSubmit,
                        kind = 0
                    )
                },
                readOnly = false,
                textStyle = MaterialTheme.appTypography.input
            )

        }

        // ← Этот Spacer будет занимать всё оставшееся место
        Spacer(Modifier.weight(1f))

        // visible is always true, so the enter animation plays only when this block first enters
        // composition, and the exit fade never fires from here. initialOffsetY = { it } starts the
        // buttons one full height of their own below their final position.
        AnimatedVisibility(
            visible = true,
            enter = slideInVertically(
                initialOffsetY = { it }  // всегда появляется снизу
            ) + fadeIn(),
            exit = fadeOut()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Unlike onDone, this ClearFocusAction is not remembered and is recreated on every
                // recomposition, with the same arguments.
                NotFilledButtonText(
                    text = stringResource(Res.string.invite_submit),
                    enabled = enabled,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = ClearFocusAction(enabled, focusManager, onSubmit, 0)
                )
                // Cancel stays enabled whatever the enabled flag is. Focus is cleared before
                // onCancel runs.
                NotOutlinedButtonText(
                    text = cancel,
                    enabled = true,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { focusManager.clearFocus(); onCancel(cancel) }
                )
            }
        }
    }
}
