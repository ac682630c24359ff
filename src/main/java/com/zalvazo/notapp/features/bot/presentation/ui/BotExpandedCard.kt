/*
 * Builds the open state of the bot: a rounded, bordered surface holding a tappable avatar and two
 * fixed-width buttons. The three callbacks pass through unchanged, with the avatar closing the
 * card and the buttons sending a ticket or showing the sent ones. BotExpandedAvatar wraps
 * BotAvatar in a 100 dp click target with no ripple.
 */
package com.zalvazo.notapp.features.bot.presentation.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.bot.BotAvatar
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.bot_action_history
import not.composeapp.generated.resources.bot_action_send_ticket
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun BotExpandedCard(
    modifier: Modifier,
    onCollapse: () -> Unit,
    onSendTicket: () -> Unit,
    onShowSentTickets: () -> Unit,
) {
    // One shape object is handed to Surface, which uses it for the clip, the fill and the border.
    val shape = RoundedCornerShape(16.dp)
    // The background at 90% alpha lets what lies behind show faintly; both elevations are zero, so
    // only the 0.5 dp primary-coloured border sets the card apart.
    Surface(
        modifier = modifier,
        shape = shape,
        color = MaterialTheme.colorScheme.background.copy(alpha = 0.90f),
        border = BorderStroke(0.5.dp, MaterialTheme.colorScheme.primary),
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
    ) {
        // The avatar, then the two actions: send a ticket, or see the tickets sent.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BotExpandedAvatar(onClick = onCollapse) // Tap anytime to collapse
            // Both buttons share a 220 dp width and are always enabled, so the centred Column
            // lines them up as a matching pair.
            NotFilledButtonText(
                text = stringResource(Res.string.bot_action_send_ticket),
                enabled = true,
                modifier = Modifier.width(220.dp),
                onClick = onSendTicket,
            )
            NotOutlinedButtonText(
                text = stringResource(Res.string.bot_action_history),
                enabled = true,
                modifier = Modifier.width(220.dp),
                onClick = onShowSentTickets,
            )
        }
    }
}

@Composable
fun BotExpandedAvatar(onClick: () -> Unit) {
    // A remembered source combined with indication = null means taps on the avatar show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .size(100.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Uses a default BotVisualState, so the avatar's look here does not follow the card's
        // state.
        BotAvatar(
            visualState = BotVisualState(),
            modifier = Modifier.size(100.dp),
        )
    }
}
