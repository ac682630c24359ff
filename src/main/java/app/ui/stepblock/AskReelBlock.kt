/*
 * Renders a link-entry step: a validated text field, capped at 200 characters, sits at the top,
 * and an action area is pushed to the bottom. The focus manager, the localized submit label,
 * canSubmit and both action callbacks go to ReelBlockContent, whose returned lambda draws the
 * actions.
 */
package app.ui.stepblock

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
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedTextFieldWithValidators
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.reel_placeholder
import not.composeapp.generated.resources.reel_submit
import org.jetbrains.compose.resources.stringResource

/**
 * Holds no state of its own: the field always shows link, and each edit goes out through onText,
 * so the text only changes once the caller passes a new link.
 */
@Composable
fun AskReelBlock(
    link: String,
    checks: List<TextFieldValidatorItemModel>,
    canSubmit: Boolean,
    onText: (String) -> Unit,
    onSubmit: (String) -> Unit,
    onSecondary: (String) -> Unit,
    modifier: Modifier
) {
    val focus = LocalFocusManager.current
    // Resolved during composition and then handed on as a plain string.
    val submitText = stringResource(Res.string.reel_submit)

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // isError is fixed to false, so checks is the only validation input the field gets.
            NotOutlinedTextFieldWithValidators(
                value = link,
                checks = checks,
                onValueChange = onText,
                label = stringResource(Res.string.reel_placeholder),
                isError = false,
                maxLength = 200,
                readOnly = false,
            )
        }

        // Takes all the height left in the outer Column, which pushes the actions to the bottom;
        // this needs the caller's modifier to give the column a bounded height.
        Spacer(Modifier.weight(1f))

        // Anchored at the bottom by the weighted spacer above
        AnimatedVisibility(
            visible = true,
            enter = slideInVertically(initialOffsetY = { fullHeight -> fullHeight / 2 }) + fadeIn(),
            exit = fadeOut()
        ) {
            // The lambda is run with the AnimatedVisibility scope as its receiver.
            ReelBlockContent(submitText, canSubmit, focus, onSubmit, onSecondary, 0).invoke(this)
        }
    }
}
