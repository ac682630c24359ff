/*
 * Lays out the Instagram connect chat screen: the avatar, the chat area and a step input block
 * inside a full-size Box with a back button. A hint is drawn outside that Box, against the
 * caller's BoxScope. Content comes from ConnectInstagramUiState through the passed State, and user
 * actions go to ConnectInstagramComponent through onIntent and onBotTypingFinished. The caller
 * owns the keyboard and focus handles, the last back-press time and the hint visibility, and they
 * are passed to handleBackPress.
 */
package com.zalvazo.notapp.features.profile.presentation.connect.ui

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
import app.instagram.connect.ConnectInstagramUiState
import com.zalvazo.notapp.core.presentation.chat.ui.ChatArea
import com.zalvazo.notapp.core.presentation.ui.WizardComposables
import com.zalvazo.notapp.core.presentation.ui.bot.BotAvatar
import com.zalvazo.notapp.features.profile.presentation.connect.component.ConnectInstagramComponent

/**
 * The BoxScope receiver is what the hint at the end aligns against, since it is called outside the
 * inner Box.
 */
@Composable
fun BoxScope.ConnectInstagramContent(
    isHintVisible: MutableState<Boolean>,
    component: ConnectInstagramComponent,
    state: State<ConnectInstagramUiState>,
    isKeyboardVisible: Boolean,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    lastBackPressMs: MutableState<Long>,
) {
    // The hint further down is not inside this Box. It aligns against the receiver BoxScope and is
    // drawn after this whole Box, so it stays above the back button too.
    Box(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Fixed gaps: 56dp above the avatar, 28dp above the chat and 20dp below it.
            Spacer(Modifier.height(56.dp))
            BotAvatar(state.value.bot, Modifier.align(Alignment.CenterHorizontally))
            Spacer(Modifier.height(28.dp))
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // onBotTypingFinished is passed as a reference bound to this component.
                ChatArea(state.value.chat, component::onBotTypingFinished)
            }
            // The input block below gets one combined flag. Example: inputVisible true with
            // isProcessing true gives false; only inputVisible true with isProcessing false gives
            // true. Its weight of 1 makes it take the height left in the column.
            Spacer(Modifier.height(20.dp))
            // The input opens once the bot has asked and no request is running.
            StepInputBlock(
                state.value.step,
                state.value.inputVisible && !state.value.isProcessing,
                component::onIntent,
                Modifier.fillMaxWidth().weight(1f),
            )
            // 8dp closes the column under the weighted block.
            Spacer(Modifier.height(8.dp))
        }
        Box(
            Modifier
                .align(Alignment.TopStart)
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(start = 8.dp, top = 8.dp),
        ) {
            // Remembered against the captured values that can change. The two MutableState holders
            // are read when the click happens, so they need no key.
            IconButton(
                onClick = remember(isKeyboardVisible, focusManager, keyboardController, component) {
                    { handleBackPress(isKeyboardVisible, focusManager, keyboardController, lastBackPressMs, component, isHintVisible) }
                },
                content = WizardComposables.backButtonContent,
            )
        }
    }
    // Placed in the background's own box, outside the full-size content box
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
