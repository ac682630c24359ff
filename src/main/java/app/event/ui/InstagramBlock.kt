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
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedTextFieldWithValidators
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.instagram_placeholder
import not.composeapp.generated.resources.instagram_secondary_skip_main
import org.jetbrains.compose.resources.stringResource

/**
 * Instagram entry step with one text field at the top and the actions pinned below. canContinue
 * only gates the primary action.
 */
@Composable
internal fun InstagramBlock(
    value: String,
    checks: List<Any>,
    canContinue: Boolean,
    onText: (String) -> Unit,
    onSubmit: () -> Unit,
    onSecondary: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    val skipLabel =
        stringResource(Res.string.instagram_secondary_skip_main)

    // The passed modifier is not applied; the block always fills the width.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // animateContentSize makes height changes in the field area animate instead of jumping.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            val instagramPlaceholder = stringResource(Res.string.instagram_placeholder)

            // Input is capped at 30 characters, and the counter is hidden, so the limit is never
            // shown.
            NotOutlinedTextFieldWithValidators(
                text = value,
                validators = checks,
                onTextChange = onText,
                modifier = Modifier.fillMaxWidth(),
                placeholder = instagramPlaceholder,
                showCounter = false,
                maxLength = 30
            )
        }

        // In a parent with bounded height, this takes all leftover height and pushes the actions
        // to the bottom. Under unbounded height it gets none.
        Spacer(Modifier.weight(1f))

        // initialOffsetY = { it } starts the actions one full own height lower, so a 56 px block
        // slides up 56 px.
        AnimatedVisibility(
            visible = true,
            enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
            exit = fadeOut(),
        ) {
            // The keyboard action force-clears focus before submitting. The button submits without
            // touching focus.
            StepBlockContent(
                enabled = canContinue,
                secondaryText = skipLabel,
                onEnterNext = {
                    focusManager.clearFocus(force = true)
                    onSubmit()
                },
                onButtonClick = onSubmit,
                onSecondaryClick = onSecondary,
            )
        }
    }
}
