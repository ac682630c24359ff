/*
 * Renders the phone-entry login step: a validated phone field at the top and, pushed to the
 * bottom, a terms checkbox above a submit button. All state is hoisted, so the caller owns the
 * number, the validator results, the acceptance flag and whether submission is enabled, and gets
 * every edit back through the callbacks. The keyboard action and the button run the same sequence:
 * check enabled, hide the keyboard, clear focus, then call onSubmit. This block never reads
 * acceptedTerms when deciding to submit, so the caller must fold it into enabled.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.PhoneOutlinedTextFieldWithValidators
import com.zalvazo.notapp.core.presentation.ui.checkboxvalidator.ConditionText
import com.zalvazo.notapp.core.presentation.ui.checkboxvalidator.NotCheckBoxWithValidators
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.i_have_read_and_accept
import not.composeapp.generated.resources.phone_placeholder
import not.composeapp.generated.resources.phone_submit
import not.composeapp.generated.resources.terms_and_conditions
import org.jetbrains.compose.resources.stringResource

@Composable
fun PhoneBlock(
    number: String,
    checks: List<TextFieldValidatorItemModel>,
    acceptedTerms: Boolean,
    isError: Boolean,
    enabled: Boolean,
    onText: (String) -> Unit,
    onAcceptedTermsChange: (Boolean) -> Unit,
    onOpenTerms: () -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier,
) {
    // The keyboard controller is nullable, so it is hidden with a safe call; the focus manager is
    // used directly.
    val keyboard = LocalSoftwareKeyboardController.current
    val focus = LocalFocusManager.current

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // animateContentSize smooths the height change when the field's validator rows appear or
        // disappear, so the lower group does not jump.
        Column(
            modifier = Modifier.fillMaxWidth().animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            val placeholder = stringResource(Res.string.phone_placeholder)
            // The field caps input at 11 characters and shows the validator list from checks; the
            // text itself is owned by the caller through number and onText.
            PhoneOutlinedTextFieldWithValidators(
                value = number,
                checks = checks,
                onValueChange = onText,
                modifier = Modifier.fillMaxWidth(),
                label = placeholder,
                isError = isError,
                maxLength = 11,
                onAction = {
                    // Submit only when allowed, dismissing the keyboard first
                    if (enabled) {
                        // Hiding the keyboard and clearing focus before onSubmit means the field
                        // is no longer focused when the caller reacts to the submit.
                        keyboard?.hide()
                        focus.clearFocus()
                        onSubmit()
                    }
                },
            )
        }

        // The weighted spacer takes all leftover height in the outer column, so the checkbox and
        // button sit at the bottom when the modifier gives this block a bounded height.
        Spacer(Modifier.weight(1f))

        AnimatedVisibility(
            visible = true,
            enter = slideInVertically(initialOffsetY = { it / 2 }) + fadeIn(),
            exit = fadeOut(),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                val termsConditionsText = Res.string.terms_and_conditions
                // These are resource references, not resolved strings; the first entry is
                // clickable and dismisses the keyboard before opening the terms, and the second is
                // plain text.
                val checkBoxText = listOf(
                    ConditionText(
                        text = termsConditionsText,
                        isClickable = true,
                        onClick = {
                            keyboard?.hide()
                            focus.clearFocus()
                            onOpenTerms()
                        }
                    ),
                    ConditionText(
                        text = Res.string.i_have_read_and_accept
                    )
                )
                // The checkbox holds no state of its own; it shows acceptedTerms and reports each
                // toggle to the caller.
                NotCheckBoxWithValidators(
                    list = checkBoxText,
                    checked = acceptedTerms,
                    onCheckedChange = onAcceptedTermsChange,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)
                )

                val buttonText = stringResource(Res.string.phone_submit)
                NotFilledButtonText(
                    text = buttonText,
                    enabled = enabled,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        if (enabled) {
                            keyboard?.hide()
                            focus.clearFocus()
                            onSubmit()
                        }
                    },
                )
            }
        }
    }
}
