/*
 * Shows a birthdate picker above a bottom action area with submit and back buttons, and keeps no
 * state of its own. The caller owns the date: value seeds the picker, and every change is reported
 * through onChanged for the caller to store. Submit and back are rendered by StepBlockContent,
 * which receives the enabled flag and the focus manager, while this block only supplies labels and
 * callbacks.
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.birthdayinput.NotBirthdatePicker
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.birthdate_submit
import not.composeapp.generated.resources.edit_profile_back
import org.jetbrains.compose.resources.stringResource

/**
 * Дата рождения:
 * - DatePicker
 */
@Composable
fun BirthdateBlock(
    value: Long?,                                     // выбранная дата
    enabled: Boolean,                                 // доступность
    onChanged: (Long?, String) -> Unit,               // колбэк выбранной даты
    onSubmit: () -> Unit,                             // колбэк отправки
    onSecondary: (String) -> Unit,                    // колбэк «Назад»
    modifier: Modifier,
) = Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // The focus manager is not used here directly; it is handed to StepBlockContent for its
    // buttons.
    val focus = LocalFocusManager.current
    val backTxt = stringResource(Res.string.edit_profile_back)

    // animateContentSize smooths any height change of the picker instead of letting the layout
    // below jump.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The picker starts at the chosen date, if any. Its callback goes straight to onChanged,
        // unchanged.
        NotBirthdatePicker(
            modifier = Modifier.fillMaxWidth(),
            initialEpochSeconds = value,
            onDateChange = onChanged
        )
    }

    // The weighted spacer fills the remaining height so the actions sit at the bottom of the
    // column.
    Spacer(Modifier.weight(1f))

    // With visible fixed at true, only the enter animation ever runs, on first composition: the
    // content slides up from 15 px below while fading in. The exit fade is never triggered.
    AnimatedVisibility(
        visible = true,
        enter = slideInVertically(initialOffsetY = { 15 }) + fadeIn(),
        exit = fadeOut(),
    ) {
        // The back button passes its localized label to onSecondary, matching how the avatar block
        // reports its back action.
        StepBlockContent(
            enabled = enabled,
            focusManager = focus,
            submitLabel = stringResource(Res.string.birthdate_submit),
            onAction = onSubmit,
            backLabel = backTxt,
            onBack = { onSecondary(backTxt) }
        )
    }
}
