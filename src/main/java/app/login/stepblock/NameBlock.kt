/*
 * Shows a validated name text field at the top and a confirm/cancel button pair at the bottom of
 * the step. Text changes go to onText, and the field's error list and isValid come back from the
 * caller. Submitting from the keyboard or the confirm button goes through ClearFocusAction, which
 * hides the keyboard, clears focus and calls onSubmit only while isValid is true.
 */
package app.login.stepblock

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedTextFieldWithValidators
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.name_placeholder
import org.jetbrains.compose.resources.stringResource

@Composable
fun NameBlock(
    value: String,
    error: List<TextFieldValidatorItemModel>,
    isValid: Boolean,
    onText: (String) -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier
) {
    // Read from the composition here because ClearFocusAction needs them outside composition; the
    // keyboard controller may be null, which ClearFocusAction tolerates.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // animateContentSize smooths height changes, such as when the validator messages under the
        // field grow or shrink.
        Column(
            modifier = Modifier.fillMaxWidth().animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            val nameLabel = stringResource(Res.string.name_placeholder)
            // Keyed on isValid and the callbacks, so a new action is built when validity flips;
            // otherwise the keyboard action would keep the old enabled flag.
            val onNameSubmit = remember(isValid, keyboardController, focusManager, onSubmit) {
                ClearFocusAction(isValid, keyboardController, focusManager, onSubmit)
            }

            NotOutlinedTextFieldWithValidators(
                value,
                error,
                onText,
                Modifier.fillMaxWidth(),
                nameLabel,
                true,
                40,
                0.dp,
                onNameSubmit,
                readOnly = false
            )
        }

        // Fills the space between the field and the buttons so the buttons sit at the bottom.
        Spacer(Modifier.weight(1f))

        AnimatedVisibility(
            visible = true,
            enter = slideInVertically(initialOffsetY = remember { { it / 6 } }) + fadeIn(),
            exit = fadeOut()
        ) {
         // Confirm builds a fresh ClearFocusAction per click with the current isValid, so it
         // behaves like the keyboard submit; cancel calls onSubmit directly, with no validity
         // check and without hiding the keyboard.
         ConfirmBlock(
            confirmLabel = "Continuer",
            cancelLabel = "Sauvegarder et plus tard",
            onConfirm = { ClearFocusAction(isValid, keyboardController, focusManager, onSubmit)() },
            onCancel = onSubmit,
            modifier = Modifier
         )
        }
    }
}
