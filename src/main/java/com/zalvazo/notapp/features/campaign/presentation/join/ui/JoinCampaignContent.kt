package com.zalvazo.notapp.features.campaign.presentation.join.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.campaign.chat.CancelClicked
import app.campaign.chat.ChatIntent
import app.campaign.chat.DoneClicked
import app.campaign.chat.JoinClicked
import app.campaign.chat.JoinUiState
import app.focus.AfterJoinBlock
import app.focus.AskJoinBlock
import com.zalvazo.notapp.features.campaign.presentation.join.component.JoinComponent
import com.zalvazo.notapp.features.campaign.presentation.ui.CampaignWizardFrame

/** The join wizard's page: the bot's chat, then the step's buttons while the wizard waits for them. */
@Composable
fun JoinCampaignContent(state: JoinUiState, component: JoinComponent, backHintVisible: Boolean, onBack: () -> Unit) {
    CampaignWizardFrame(state.chat, component::onBotTypingFinished, backHintVisible) {
        StepInputBlock(state.step, state.inputVisible && !state.isProcessing, component::onIntent, Modifier.height(160.dp))
    }
}

/** Before joining: join or cancel; the pressed button's label is echoed into the chat. */
@Composable
fun PromptContent(onEvent: (ChatIntent) -> Unit) {
    AskJoinBlock(onPrimary = { onEvent(JoinClicked(it)) }, onSecondary = { onEvent(CancelClicked(it)) }, modifier = Modifier.fillMaxSize())
}

/** Joined: done closes the wizard. */
@Composable
fun AnswerContent(onEvent: (ChatIntent) -> Unit) {
    AfterJoinBlock(modifier = Modifier.fillMaxSize(), onDone = { onEvent(DoneClicked(it)) })
}
