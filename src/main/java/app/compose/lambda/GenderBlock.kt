/*
 * Lays out the gender step of a multi-step form, with a gender selector at the top and a
 * submit/back action area pushed below a flexible spacer. The caller owns all state. The selection
 * comes in as `selected`, and changes go out through `onSelected`. Submitting goes to `onSubmit`,
 * and going back goes to `onSecondary` along with the current focus manager.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotGenderSelector
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.edit_profile_back
import not.composeapp.generated.resources.gender_submit
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun GenderBlock(
    selected: Boolean?,
    enabled: Boolean,
    onSelected: (String, Boolean) -> Unit,
    onSubmit: () -> Unit,
    onSecondary: (FocusManager) -> Unit,
    modifier: Modifier
) {
    // The focus manager is read once here, so the action block and the back callback both use the
    // same instance.
    val focusManager = LocalFocusManager.current
    val backText = stringResource(Res.string.edit_profile_back)

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The nullable selection is passed through unchanged, and every selector event goes
            // straight to the caller with no local state in between.
            NotGenderSelector(
                isBoy = selected,
                onSelected = onSelected,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)
            )
        }

        // The weighted spacer fills the Column's leftover height, which pushes the actions to the
        // bottom whenever the parent gives a bounded height.
        Spacer(modifier = Modifier.weight(1f))

        AnimatedVisibility(
            visible = true,
            enter = slideInVertically(initialOffsetY = { it / 2 }) + fadeIn(),
            exit = fadeOut()
        ) {
            // Submit is forwarded unchanged, while back is wrapped so the caller receives the
            // focus manager captured above.
            StepBlockContent(
                enabled = enabled,
                focusManager = focusManager,
                submitLabel = stringResource(Res.string.gender_submit),
                onAction = onSubmit,
                backLabel = backText,
                onBack = { onSecondary(focusManager) }
            )
        }
    }
}
