package com.zalvazo.notapp.features.campaign.presentation.reel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedTextFieldWithValidators
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.cancel
import not.composeapp.generated.resources.done
import not.composeapp.generated.resources.reel_placeholder
import not.composeapp.generated.resources.reel_submit
import not.composeapp.generated.resources.retry
import org.jetbrains.compose.resources.stringResource
import reel.ReelIntent
import reel.ReelUiState

/**
 * The link and its checks as it is typed; send is enabled once every check passes. The pressed
 * button's label is echoed into the chat.
 */
@Composable
fun FilledStepWizard(filledStepState: ReelUiState.Input, dispatch: (ReelIntent) -> Unit) {
    val submit = stringResource(Res.string.reel_submit)
    val cancel = stringResource(Res.string.cancel)
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        NotOutlinedTextFieldWithValidators(
            value = filledStepState.link,
            checks = filledStepState.items,
            onValueChange = { dispatch(ReelIntent.TextChanged(it)) },
            label = stringResource(Res.string.reel_placeholder),
            isError = false,
            maxLength = 200,
            readOnly = false,
        )
        Spacer(Modifier.weight(1f))
        val valid = filledStepState.items.isNotEmpty() && filledStepState.items.all { it.isValid }
        NotFilledButtonText(submit, valid, Modifier.fillMaxWidth(), { if (valid) dispatch(ReelIntent.Submit(submit)) })
        NotOutlinedButtonText(cancel, true, Modifier.fillMaxWidth(), { dispatch(ReelIntent.Secondary(cancel)) })
    }
}

/** The link was sent: done closes the wizard, retry asks for a link again. */
@Composable
fun BlankStepWizard(dispatch: (ReelIntent) -> Unit) {
    val done = stringResource(Res.string.done)
    val retry = stringResource(Res.string.retry)
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Bottom)) {
        NotFilledButtonText(done, true, Modifier.fillMaxWidth(), { dispatch(ReelIntent.Done(done)) })
        NotOutlinedButtonText(retry, true, Modifier.fillMaxWidth(), { dispatch(ReelIntent.Retry(retry)) })
    }
}
