/*
 * Stacks the chat, an optional hint line and the caller's input in one padded column. The chat
 * takes whatever height the hint and the input leave.
 */
package com.zalvazo.notapp.features.campaign.presentation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.chat.ui.ChatArea
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.back_press_exit_hint
import org.jetbrains.compose.resources.stringResource

/**
 * A campaign wizard's page: the bot's chat (each typed message reports its end so the wizard goes
 * on), the press-back-again hint, then the step's input below.
 */
@Composable
internal fun CampaignWizardFrame(
    chat: ChatUiState,
    onBotTypingFinished: () -> Unit,
    backHintVisible: Boolean,
    input: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp)) {
        // weight(1f) makes the chat the one flexible child, so the hint and input get their own
        // heights first and a tall input shrinks the chat.
        ChatArea(chat, onBotTypingFinished = onBotTypingFinished, modifier = Modifier.weight(1f))
        // The hint sits in the column's flow, not over it, so showing it takes height from the
        // chat.
        if (backHintVisible) {
            Text(text = stringResource(Res.string.back_press_exit_hint), style = MaterialTheme.typography.bodySmall)
        }
        // input runs in this ColumnScope, so a weighted input would split the free height with the
        // chat.
        input()
    }
}
