/*
 * Renders an input step with one validated text field at the top and two full-width action buttons
 * pushed to the bottom. The caller owns all state: it supplies value, checks and canContinue, and
 * receives edits through onText. The block itself only reads the focus manager. A submit can come
 * from either the keyboard done action or the filled button, and both paths lead to onSubmit. The
 * skip button hands its own localized label to onSecondary.
 */
package app.event.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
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
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedTextFieldWithValidators
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.instagram_placeholder
import not.composeapp.generated.resources.instagram_secondary_skip_main
import not.composeapp.generated.resources.instagram_submit
import org.jetbrains.compose.resources.stringResource

/**
 * Instagram entry step with one text field at the top and the actions pinned below. canContinue
 * gates the primary action and the field's done action.
 */
@Composable
internal fun InstagramBlock(
    value: String,
    checks: List<TextFieldValidatorItemModel>,
    canContinue: Boolean,
    onText: (String) -> Unit,
    onSubmit: () -> Unit,
    onSecondary: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The focus manager is read during composition so that the onDone lambda can use it later.
    // With force = true, focus is cleared even if the focused element would otherwise keep it.
    val focusManager = LocalFocusManager.current
    // stringResource is composable and cannot be called inside onClick, so the label is resolved
    // here. The same string is then both shown on the button and passed to onSecondary.
    val skipLabel =
        stringResource(Res.string.instagram_secondary_skip_main)

    // The passed modifier is applied, and the block always fills the width.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // animateContentSize makes height changes of the field area animate instead of jumping.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            val instagramPlaceholder = stringResource(Res.string.instagram_placeholder)

            // The field gets a maxLength of 30, and isError is fixed to false, so this block never
            // flags the field as errored itself. Whether the input may proceed is left to the
            // caller through checks and canContinue.
            NotOutlinedTextFieldWithValidators(
                value = value,
                checks = checks,
                onValueChange = onText,
                modifier = Modifier.fillMaxWidth(),
                label = instagramPlaceholder,
                isError = false,
                maxLength = 30,
                onDone = {
                    focusManager.clearFocus(force = true)
                    if (canContinue) onSubmit()
                },
                readOnly = false,
            )
        }

        // The weight takes all remaining vertical space, which pushes the actions to the bottom.
        // This only has an effect when the outer Column has a bounded height.
        Spacer(Modifier.weight(1f))

        // initialOffsetY = { it } starts an entering slide one full content height below its final
        // position.
        AnimatedVisibility(
            visible = true,
            enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
            exit = fadeOut(),
        ) {
            // The keyboard action (above) force-clears focus before submitting. The button submits
            // without touching focus.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                NotFilledButtonText(
                    text = stringResource(Res.string.instagram_submit),
                    enabled = canContinue,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onSubmit,
                )
                // Skip stays enabled whatever the validation state. The caller receives the exact
                // label the user saw.
                NotOutlinedButtonText(
                    text = skipLabel,
                    enabled = true,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onSecondary(skipLabel) },
                )
            }
        }
    }
}
