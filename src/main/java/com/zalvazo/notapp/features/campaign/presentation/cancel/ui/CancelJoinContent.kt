package com.zalvazo.notapp.features.campaign.presentation.cancel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.focus.AfterJoinBlock
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.CancelWizardComponent
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.CancelIntent
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.CancelJoinState
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.ConfirmClicked
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.DoneClicked
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.KeepClicked
import com.zalvazo.notapp.features.campaign.presentation.ui.CampaignWizardFrame
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.campaign_detail_secondary_cancel
import not.composeapp.generated.resources.cancel
import org.jetbrains.compose.resources.stringResource

/** The cancel wizard's page: the bot's chat, then the step's buttons while the wizard waits for them. */
@Composable
fun CancelJoinContent(uiState: CancelJoinState, component: CancelWizardComponent, showExitHint: Boolean, onBack: () -> Unit) {
    CampaignWizardFrame(uiState.chat, component::onBotTypingFinished, showExitHint) {
        StepInputBlock(uiState.step, uiState.isLoading && !uiState.isSubmitting, component::onIntent, Modifier.height(160.dp))
    }
}

/** Asked whether to leave: leave the campaign, or keep it; the pressed label is echoed into the chat. */
@Composable
fun InputStepContent(dispatch: (CancelIntent) -> Unit) {
    val leave = stringResource(Res.string.campaign_detail_secondary_cancel)
    val keep = stringResource(Res.string.cancel)
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp, androidx.compose.ui.Alignment.Bottom)) {
        NotFilledButtonText(leave, true, Modifier.fillMaxWidth(), { dispatch(ConfirmClicked(leave)) })
        NotOutlinedButtonText(keep, true, Modifier.fillMaxWidth(), { dispatch(KeepClicked(keep)) })
    }
}

/** Left: done closes the wizard. */
@Composable
fun ConfirmStepContent(dispatch: (CancelIntent) -> Unit) {
    AfterJoinBlock(modifier = Modifier.fillMaxSize(), onDone = { dispatch(DoneClicked(it)) })
}
