package com.zalvazo.notapp.features.tickets.presentation.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.chat.ui.ChatArea
import com.zalvazo.notapp.core.presentation.ui.bot.BotAvatar
import com.zalvazo.notapp.features.tickets.presentation.component.TicketsComponent
import com.zalvazo.notapp.features.tickets.presentation.component.TicketsUiState

/**
 * The send-ticket wizard: the bot, its chat, and below them the input of the current step, open
 * while the wizard is ready and not busy. A tap outside the input clears its focus.
 */
@Composable
internal fun TicketsContent(
    state: TicketsUiState,
    component: TicketsComponent,
    onClearFocus: () -> Unit,
    onClose: () -> Unit,
) {
    Box(Modifier.fillMaxSize().pointerInput(Unit) { detectTapGestures { onClearFocus() } }) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(56.dp))
            BotAvatar(state.bot, Modifier.align(Alignment.CenterHorizontally))
            Spacer(Modifier.height(16.dp))
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                ChatArea(state.chat, component::onBotTypingFinished)
            }
            Spacer(Modifier.height(12.dp))
            StepInputBlock(
                state.step,
                state.inputReady && !state.busy,
                component::onIntent,
                Modifier.fillMaxWidth().weight(1f),
            )
            Spacer(Modifier.height(8.dp))
        }
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.TopStart)
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(start = 8.dp, top = 8.dp),
        ) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }
}
