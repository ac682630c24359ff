/*
 * Lays out the join wizard as a column of bot avatar, chat and the current step's input, with a
 * back button and a press-again hint floating over it. PromptContent and AnswerContent are the
 * input blocks, and each turns a button press into a ChatIntent for onEvent. A back press goes to
 * handleBackPress together with the keyboard state and the two shared holders, lastBackPressedAt
 * and isHintVisible.
 */
package com.zalvazo.notapp.features.campaign.presentation.join.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.campaign.chat.CancelClicked
import app.campaign.chat.ChatIntent
import app.campaign.chat.DoneClicked
import app.campaign.chat.JoinClicked
import app.campaign.chat.JoinUiState
import app.focus.AfterJoinBlock
import app.focus.AskJoinBlock
import com.zalvazo.notapp.core.presentation.chat.ui.ChatArea
import com.zalvazo.notapp.core.presentation.ui.WizardComposables
import com.zalvazo.notapp.core.presentation.ui.bot.BotAvatar
import com.zalvazo.notapp.features.campaign.presentation.join.component.JoinComponent

/**
 * state.value is read in several places, so any new JoinUiState recomposes this whole layout. The
 * two MutableState holders are passed on as holders, not as values.
 */
@Composable
fun BoxScope.JoinCampaignContent(
    isHintVisible: MutableState<Boolean>,
    component: JoinComponent,
    state: State<JoinUiState>,
    isKeyboardVisible: Boolean,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    lastBackPressedAt: MutableState<Long>,
) {
    // The full-size Box lets the back button and the hint float over the column without moving it.
    Box(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 56dp, 28dp and 20dp gaps, the avatar and the chat are fixed heights, and the
            // weighted input gets only what they leave.
            Spacer(Modifier.height(56.dp))
            BotAvatar(state.value.bot, Modifier.align(Alignment.CenterHorizontally))
            Spacer(Modifier.height(28.dp))
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The component's onBotTypingFinished lets the chat report when a typed bot
                // message ends.
                ChatArea(state.value.chat, component::onBotTypingFinished)
            }
            Spacer(Modifier.height(20.dp))
            // Same enabled rule as the other screens: ready and not loading.
            StepInputBlock(
                state.value.step,
                state.value.inputVisible && !state.value.isProcessing,
                component::onIntent,
                Modifier.fillMaxWidth().weight(1f),
            )
            // This 8dp gap has no weight, so it stays under the input however much height the
            // weight takes.
            Spacer(Modifier.height(8.dp))
        }
        // The status bar inset comes first, so the button sits 8dp below the status bar and 8dp
        // from the start edge.
        Box(
            Modifier
                .align(Alignment.TopStart)
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(start = 8.dp, top = 8.dp),
        ) {
            // lastBackPressedAt and isHintVisible are not keys because the holders are passed, not
            // their values, so the remembered lambda keeps pointing at the same holders.
            IconButton(
                onClick = remember(isKeyboardVisible, focusManager, keyboardController, component) {
                    { handleBackPress(isKeyboardVisible, focusManager, keyboardController, lastBackPressedAt, component, isHintVisible) }
                },
                content = WizardComposables.backButtonContent,
            )
        }
        // The hint is a sibling of the Column inside the full-size Box, so it overlays the input
        // area rather than taking layout space.
        AnimatedVisibility(
            visible = isHintVisible.value,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(bottom = 24.dp),
            enter = fadeIn(),
            exit = fadeOut(),
            content = WizardComposables.hintContent,
        )
    }
}


/** Before joining: join or cancel; the pressed button's label is echoed into the chat. */
@Composable
fun PromptContent(onEvent: (ChatIntent) -> Unit) {
    // it is the pressed button's text. The primary button sends JoinClicked with it and the
    // secondary sends CancelClicked.
    AskJoinBlock(onPrimary = { onEvent(JoinClicked(it)) }, onSecondary = { onEvent(CancelClicked(it)) }, modifier = Modifier.fillMaxSize())
}

/** Joined: done closes the wizard. */
@Composable
fun AnswerContent(onEvent: (ChatIntent) -> Unit) {
    // This DoneClicked is the one from app.campaign.chat, not the cancel wizard's class of the
    // same name, and it carries onDone's text unchanged.
    AfterJoinBlock(modifier = Modifier.fillMaxSize(), onDone = { onEvent(DoneClicked(it)) })
}
