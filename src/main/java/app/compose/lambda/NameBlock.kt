/*
 * Lays out the name step of the same form, with a validated text field at the top and the same
 * submit/back action area pushed below a flexible spacer. The caller controls the text, which
 * comes in as `text` and goes out through `onText`. Both the keyboard's done action and the submit
 * button route to `onSubmit`, but only while `enabled` is true. Going back hands the caller the
 * current focus manager, as the gender step does.
 */
package app.compose.lambda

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
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedTextFieldWithValidators
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.edit_profile_back
import not.composeapp.generated.resources.name_placeholder
import not.composeapp.generated.resources.name_submit
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun NameBlock(
    text: String?,
    validators: List<TextFieldValidatorItemModel>,
    enabled: Boolean,
    onText: (String) -> Unit,
    onSubmit: () -> Unit,
    onBack: (FocusManager) -> Unit,
    modifier: Modifier
) {
    // The focus manager is captured once, so the action block and the back callback share it.
    val focusManager = LocalFocusManager.current
    val backText = stringResource(Res.string.edit_profile_back)

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null `text` is shown as an empty field, and `maxLength` is fixed at 40. `isError` and
        // `readOnly` are always passed as false, so validation feedback rests only on the caller's
        // validators list. The done handler checks `enabled` itself, so pressing done while the
        // step is disabled does nothing.
        Column(
            modifier = Modifier.fillMaxWidth().animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The keyboard's done action submits, as the button below does.
            NotOutlinedTextFieldWithValidators(
                value = text.orEmpty(),
                checks = validators,
                onValueChange = onText,
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(Res.string.name_placeholder),
                isError = false,
                maxLength = 40,
                onDone = { if (enabled) onSubmit() },
                readOnly = false,
            )
        }

        // The weighted spacer takes the remaining height, which keeps the actions at the bottom
        // when the parent's height is bounded.
        Spacer(modifier = Modifier.weight(1f))

        AnimatedVisibility(
            visible = true,
            enter = slideInVertically(initialOffsetY = { it / 2 }) + fadeIn(),
            exit = fadeOut()
        ) {
            // Submit is forwarded unchanged, while back wraps `onBack` so the caller gets the
            // focus manager captured above.
            StepBlockContent(
                enabled = enabled,
                focusManager = focusManager,
                submitLabel = stringResource(Res.string.name_submit),
                onAction = onSubmit,
                backLabel = backText,
                onBack = { onBack(focusManager) }
            )
        }
    }
}
