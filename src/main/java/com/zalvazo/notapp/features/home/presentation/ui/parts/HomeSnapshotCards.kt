/*
 * Draws the home screen's wallet summary card, a rounded, gradient-filled surface whose body is
 * picked from a HomeWalletUiState. HomeWalletSummaryCard owns the frame and chooses one of three
 * private bodies: an error message with a retry action, the coin balance with its toman value, or
 * pill-shaped loading bars. An error outranks a balance, and a balance outranks the loading flag,
 * so an existing balance stays on screen while isLoading is also set, but not once isError is
 * true. When none of the three holds, the card is drawn with an empty body. Taps on the card go to
 * onClick, while taps on the retry row go to onRetry.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalvazo.notapp.core.presentation.ui.NotCoinAmount
import com.zalvazo.notapp.core.presentation.ui.clipToPill
import com.zalvazo.notapp.features.home.presentation.component.HomeWalletUiState
import app.ui.modifier.cardDropShadow
import format.formatAmount
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.error_in_getting_balance
import not.composeapp.generated.resources.ntc
import not.composeapp.generated.resources.refresh
import not.composeapp.generated.resources.toman
import not.composeapp.generated.resources.try_again
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import app.theme2.appColors

@Composable
internal fun HomeWalletSummaryCard(
    state: HomeWalletUiState,
    onRetry: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One shape serves both the Surface border and the inner background, so the gradient fill and
    // the border outline share the same 16dp corners.
    val shape = RoundedCornerShape(16.dp)

    // Shared Gradient for the background
    val backgroundGradient = Brush.linearGradient(
        colors = listOf(
            MaterialTheme.appColors.primaryGradientStart,
            MaterialTheme.appColors.primaryGradientEnd
        )
    )

    Column {
        // In the modifier chain, the caller's modifier comes first and clickable comes last, so
        // the tap area is the card inside the 24dp side padding rather than the full width.
        // Indication is null, so taps show no ripple. The Surface colour is transparent so that
        // the Box's gradient, not a surface colour, fills the card.
        Surface(
            modifier = modifier
                .fillMaxWidth()
                .height(76.dp)
                .padding(
                    horizontal = 24.dp
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                ),
            shape = shape,
            color = Color.Transparent,
            // Use our subtle border
            border = BorderStroke(
                0.25.dp,
                Brush.linearGradient(
                    colors = listOf(
                        Color.White.copy(alpha = 0.5f),
                        MaterialTheme.colorScheme.primary
                    )
                )
            )

        ) {
            // The background is applied before padding, so the gradient fills the whole card and
            // only the content is inset by CardInnerPadding.
            Box(
                modifier = Modifier
                    .background(backgroundGradient, shape) // Background gradient here
                    .padding(
                        horizontal = HomeTokens.CardInnerPadding,
                        vertical = HomeTokens.CardInnerPadding,
                    ),
            ) {
                // The branch order sets the priority. With isError true and a balance present,
                // only the error is shown. With a balance and isLoading both set, the balance is
                // shown.
                when {
                    state.isError -> WalletSummaryError(onRetry = onRetry)
                    state.coinBalance != null -> WalletSummaryContent(state = state)
                    state.isLoading -> WalletSummaryPlaceholder()
                }
            }
        }
    }
}

@Composable
private fun WalletSummaryContent(
    state: HomeWalletUiState,
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.End,
    ) {
        // The coin amount is the raw toString of coinBalance, while the toman value below goes
        // through formatAmount.
        NotCoinAmount(
            amount = state.coinBalance?.toString() ?: "--",
            label = stringResource(Res.string.ntc),
            style = MaterialTheme.typography.displaySmall,
            placeholderStyle = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onBackground
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End,
        ) {
            // A null tomanValue shows "0" next to the coin balance rather than a loading bar.
            Text(
                text = state.tomanValue?.let { formatAmount(it) } ?: "0",
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
            )
            Spacer(modifier = Modifier.width(8.dp))

            // The currency label is fixed at 8sp on top of bodySmall, so it stays smaller than the
            // labelMedium amount whatever the theme sets.
            Text(
                text = stringResource(Res.string.toman),
                style = MaterialTheme.typography.bodySmall.copy(fontSize = 8.sp),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
            )
        }
    }
}

@Composable
private fun WalletSummaryError(
    onRetry: () -> Unit,
) {
    MaterialTheme.appColors
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(Res.string.error_in_getting_balance),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onBackground,
        )
        // Only this row, the icon and "try again" text, triggers onRetry. The rest of the error
        // body falls through to the card's onClick. Like the card, it shows no ripple.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onRetry
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The icon has a null contentDescription because the text beside it names the action.
            // It is tinted textSecondary to match that text.
            Image(
                painter = painterResource(Res.drawable.refresh),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.textSecondary)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(Res.string.try_again),
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.appColors.textSecondary,
            )
        }
    }
}

@Composable
private fun WalletSummaryPlaceholder() {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.End,
    ) {
        // A 100dp radius is larger than half of either bar's height, so the corners meet and each
        // bar becomes a full pill.
        val shape = RoundedCornerShape(100.dp)
        // The drop shadow comes before clipToPill in the chain, so the clip shapes the bar without
        // trimming the shadow that was already added. The 100dp by 32dp bar sits where the coin
        // amount will appear.
        Spacer(
            modifier = Modifier
                .width(100.dp)
                .height(32.dp)
                .cardDropShadow(
                    shape = shape,
                    color = Color.Black.copy(alpha = 0.3f),
                    offsetY = 4.dp
                )
                .clipToPill()
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The shorter 56dp by 20dp bar, right-aligned like the first, sits where the toman row
        // will appear. It uses the same shadow settings.
        Spacer(
            modifier = Modifier
                .width(56.dp)
                .height(20.dp)
                .cardDropShadow(
                    shape = RoundedCornerShape(100.dp),
                    color = Color.Black.copy(alpha = 0.3f),
                    offsetY = 4.dp
                )
                .clipToPill()
        )
    }
}
