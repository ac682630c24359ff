/*
 * Draws a tappable wallet summary card and fills it with one of three bodies chosen from a
 * PatoghWalletUiState: the coin balance with its toman value, a loading placeholder, or an error
 * message with a retry action. PatoghWalletSummaryCard draws the card shell and picks the body,
 * and WalletSummaryContent, WalletSummaryPlaceholder and WalletSummaryError supply the contents. A
 * present balance takes priority over the loading flag, so a reload that keeps the previous
 * balance goes on showing numbers instead of the placeholder. Taps anywhere on the card go to
 * onClick, while onRetry is wired only to the retry row in the error body.
 */
package com.zalvazo.notapp.features.patogh.presentation.ui.parts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import com.zalvazo.notapp.features.patogh.presentation.component.PatoghWalletUiState
import app.theme2.appColors
import format.formatAmount
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.error_in_getting_balance
import not.composeapp.generated.resources.ntc
import not.composeapp.generated.resources.refresh
import not.composeapp.generated.resources.toman
import not.composeapp.generated.resources.try_again
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import app.ui.modifier.cardDropShadow

@Composable
fun PatoghWalletSummaryCard(
    state: PatoghWalletUiState,
    onRetry: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val cardHeight = 76.dp
    val borderWidth = 0.25.dp
    val shape = RoundedCornerShape(16.dp)
    val notColors = MaterialTheme.appColors
    val notMaterialColor = MaterialTheme.colorScheme

    // The Surface color is transparent, so the card fill is painted by this brush as the Row
    // background, drawn with the same rounded shape so it stays inside the border.
    val gradientFill = Brush.linearGradient(listOf(notColors.cardGradientStart, notColors.cardGradientEnd))
    val gradientBorder = Brush.linearGradient(listOf(Color.White.copy(alpha = 0.5f), notMaterialColor.primary ))


    // Kept across recompositions; with indication set to null the card reacts to taps without a
    // ripple.
    val interaction = remember { MutableInteractionSource() }
    // The horizontal padding comes after the width and height and before clickable, so the 24dp
    // side margins lie outside the drawn card and do not respond to taps.
    Surface(
        shape = shape,
        color = Color.Transparent,
        border = BorderStroke(borderWidth, gradientBorder),
        modifier = modifier
            .fillMaxWidth()
            .height(cardHeight)
            .padding(horizontal = 24.dp)
            .clickable(
                interactionSource = interaction,
                indication = null,
                onClick = onClick
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(gradientFill, shape)
                .padding(horizontal = 16.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The order of the checks matters. A non-null balance wins even when isLoading is
            // true. When there is no balance, isLoading chooses the placeholder, and any other
            // case, including not loading and no balance, shows the error.
            if (state.coinBalance != null) {
                WalletSummaryContent(uiState = state)
            } else if (state.isLoading) {
                WalletSummaryPlaceholder()
            } else {
                WalletSummaryError(onRetry)
            }
        }
    }
}


@Composable
fun WalletSummaryContent(uiState: PatoghWalletUiState) {
    val notMaterialColor = MaterialTheme.colorScheme
    val notTypography = MaterialTheme.typography


    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.End
    ) {
        // The card calls this only after checking that the balance is non-null, so the "--"
        // fallback shows only when this is called from elsewhere with a null balance.
        NotCoinAmount(
            amount = (uiState.coinBalance ?: "--").toString(),
            label = stringResource(Res.string.ntc),
            color = notMaterialColor.onBackground,
            style = notTypography.displaySmall,
            placeholderStyle = notTypography.titleLarge
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            // A missing toman value is shown as a plain "0" without going through formatAmount.
            Text(
                text = uiState.tomanValue?.let { formatAmount(it) } ?: "0",
                color = notMaterialColor.onBackground.copy(alpha = 0.7f),
                style = notTypography.labelMedium
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(Res.string.toman),
                color = notMaterialColor.onBackground.copy(alpha = 0.7f),
                style = notTypography.bodySmall.copy(fontSize = 8.sp)
            )
        }
    }
}

@Composable
fun WalletSummaryError(onRetry: () -> Unit) {
    val notMaterialColor = MaterialTheme.colorScheme
    val notColors = MaterialTheme.appColors
    val interaction = remember { MutableInteractionSource() }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            stringResource(Res.string.error_in_getting_balance),
            color = notMaterialColor.onBackground,
            style = MaterialTheme.typography.labelMedium
        )
        // This clickable sits inside the card's own clickable, so taps on the icon and text reach
        // onRetry, and taps on the message above still go to the card's onClick.
        Row(
            Modifier.clickable(interactionSource = interaction, indication = null, onClick = onRetry),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(Res.drawable.refresh),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(notColors.warning)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                stringResource(Res.string.try_again),
                color = notColors.warning,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

/**
 * Holds the space of the balance lines with two empty pill-shaped blocks. The 100dp by 32dp block
 * sits in place of the coin amount and the 56dp by 20dp block in place of the toman line. Both are
 * aligned to the end, matching WalletSummaryContent.
 */
@Composable
fun WalletSummaryPlaceholder() {
    Column(horizontalAlignment = Alignment.End) {
        // A Spacer draws nothing by itself, so the visible block comes only from the shadow and
        // pill-clip modifiers in this chain.
        Spacer(
            modifier = Modifier
                .width(100.dp)
                .height(32.dp)
                .cardDropShadow(
                    RoundedCornerShape(100.dp),
                    Color.Black.copy(alpha = 0.3f),
                    0.dp,
                    4.dp,
                    0.dp
                )
                .clipToPill()
        )
        Spacer(Modifier.height(4.dp))
        Spacer(
            modifier = Modifier
                .width(56.dp)
                .height(20.dp)
                .cardDropShadow(
                    RoundedCornerShape(100.dp),
                    Color.Black.copy(alpha = 0.3f),
                    0.dp,
                    4.dp,
                    0.dp
                )
                .clipToPill()
        )
    }

}
