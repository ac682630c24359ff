/*
 * Lays out the OTP verification step: a code field and resend countdown at the top, and a
 * change-phone action at the bottom. Text edits and submission go out through the caller's
 * callbacks. The keyboard controller and focus manager read from the composition are shared by the
 * done action, the resend action and the change-phone action, so each can dismiss input before
 * calling back.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.OtpTextField
import com.zalvazo.notapp.core.presentation.ui.ResendCountdownText
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.otp_change_phone
import not.composeapp.generated.resources.otp_resend
import org.jetbrains.compose.resources.stringResource

/** Block view for OTP verification step: OTP input, resend control, and change-phone action. */
@Composable
fun OtpBlock(
    code: String,
    seconds: Int,
    enabled: Boolean,
    onText: (String) -> Unit,
    onSubmit: () -> Unit,
    onChangePhone: (String) -> Unit,
    onResend: (String) -> Unit,
    modifier: Modifier,
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Both labels are resolved during composition. The resend label is then captured by the resend
    // action and passed to onResend.
    val changePhoneAction = stringResource(Res.string.otp_change_phone)
    val resendText = stringResource(Res.string.otp_resend)

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The remember is keyed on every captured value, so a new action is built only when
            // enabled, the keyboard controller, the focus manager or onSubmit changes, and the
            // done action never keeps an old enabled flag.
            val codeAutoSubmit = remember(enabled, keyboardController, focusManager, onSubmit) {
                ClearFocusAction(enabled, keyboardController, focusManager, onSubmit)
            }
            // Edits go straight to onText, and pressing done runs the remembered action that
            // carries the enabled flag.
            OtpTextField(
                value = code,
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
                onFocusChanged = {},
                onTextChange = onText,
                onDone = codeAutoSubmit,
            )
            // The label is also a key, so a locale change that alters resendText builds a new
            // action carrying the new text.
            val resendAction = remember(
                keyboardController,
                focusManager,
                onResend,
                resendText,
            ) {
                KeyboardHideAction(
                    keyboardController = keyboardController,
                    focusManager = focusManager,
                    callback = onResend,
                    text = resendText,
                    selector = 0,
                )
            }
            // Tapping resend hides the keyboard and clears focus before onResend receives the
            // resend label.
            ResendCountdownText(
                remaining = seconds,
                onResend = resendAction,
                modifier = Modifier.padding(top = 2.dp).padding(start = 24.dp),
            )
        }
        // This spacer takes the remaining height, so the change-phone action sits at the bottom of
        // the block.
        Spacer(modifier = Modifier.weight(1f))
        // Visibility is fixed at true, so only the enter animation plays: the action slides up
        // from an offset equal to its full height while fading in.
        AnimatedVisibility(
            visible = true,
            enter = slideInVertically(initialOffsetY = { it }) +
                fadeIn(),
            exit = fadeOut(),
        ) {
            ChangePhoneAction(
                enabled = enabled,
                keyboardController = keyboardController,
                focusManager = focusManager,
                onSubmit = onSubmit,
                action = changePhoneAction,
                onAction = onChangePhone,
            )
        }
    }
}
