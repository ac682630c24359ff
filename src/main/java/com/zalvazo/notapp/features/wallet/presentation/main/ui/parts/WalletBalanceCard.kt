/*
 * Draws the wallet balance card: a fixed-height rounded surface with a gradient border, plus the
 * pieces that show the coin amount, its toman equivalent, loading pills or an error with a retry
 * action. WalletBalanceCard owns one Animatable scale, starts it once through
 * BalanceCardScaleAnimation, and passes it with the amount, toman value and flags to
 * WalletBalanceCardContent. BalanceContent picks between placeholders, values and the error block
 * from isLoading and isError, and applies the shared scale to both the amount and the toman row.
 */
package com.zalvazo.notapp.features.wallet.presentation.main.ui.parts

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import app.theme2.appColors

import app.ui.modifier.cardDropShadow

import com.zalvazo.notapp.core.presentation.ui.NotCoinAmount
import com.zalvazo.notapp.core.presentation.ui.clipToPill

import format.formatAmount

import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.equals
import not.composeapp.generated.resources.error_in_getting_balance
import not.composeapp.generated.resources.ntc
import not.composeapp.generated.resources.refresh
import not.composeapp.generated.resources.try_again

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import wallet.parts.CenterDividerWithBadge

/**
 * Emits its children straight into the caller's layout, so their stacking depends on the parent.
 * When not loading and not in error, tomanValue must be non-null or this throws.
 */
@Composable
fun BalanceContent(
    amount: Int?,
    tomanValue: Double?,
    scale: Float,
    isLoading: Boolean,
    isError: Boolean,
    onClick: () -> Unit
) {
    // In the error state the amount box, both spacers and the divider are all skipped, so only the
    // BalanceError block below is drawn.
    if (!isError) {
        Box(
            modifier = Modifier.height(40.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The placeholder and the amount share the fixed 40dp box, so switching between them
            // does not move the divider below.
            if (isLoading) {
                BalancePlaceholder()
            } else {
                // A null amount is shown as the literal "0.0", while a non-null Int is shown as
                // its plain digits, for example 42 becomes "42"; graphicsLayer scaling changes
                // only drawing, not the measured size, so a scale of 0 still reserves the box.
                NotCoinAmount(
                    amount = amount?.toString() ?: "0.0",
                    modifier = Modifier.graphicsLayer { scaleX = scale; scaleY = scale },
                    label = stringResource(Res.string.ntc),
                    color = MaterialTheme.colorScheme.onBackground,
                    placeholderStyle = MaterialTheme.typography.displayLarge,
                    style = MaterialTheme.typography.headlineSmall,
                    spacing = 8.dp
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        CenterDividerWithBadge(modifier = Modifier.fillMaxWidth())

        Spacer(modifier = Modifier.height(8.dp))
    }

    // Loading is checked before error, so with isLoading and isError both true the top block is
    // skipped because of the error flag, yet the toman placeholder is drawn instead of the error
    // message.
    if (isLoading) {
        TomanRowPlaceholder()

    } else if (isError) {
        BalanceError(onClick, modifier = Modifier.fillMaxSize())

    } else {
        // Both flags false is the only way to reach here, and it is the case where a null
        // tomanValue throws.
        TomanRow(tomanValue = tomanValue!!, scale = scale)
    }
}

@Composable
fun BalanceError(onClick: () -> Unit, modifier: Modifier) {
    // Centres the message and the retry row inside whatever size the caller's modifier gives;
    // BalanceContent passes fillMaxSize.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(Res.string.error_in_getting_balance),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.labelMedium
        )

        // clickable comes before padding in the chain, so the padding lies inside the tap area and
        // enlarges the touch target around the icon and label.
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(horizontal = 4.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative, with a null content description, and is tinted with the same
            // error colour as the label beside it.
            Image(
                painter = painterResource(Res.drawable.refresh),
                contentDescription = null,
                modifier = Modifier.width(16.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.error)
            )

            Spacer(modifier = Modifier.width(4.dp))

            Text(
                text = stringResource(Res.string.try_again),
                color = MaterialTheme.appColors.error,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}

@Composable
fun BalancePlaceholder() {
    Column(
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth(0.35f)
                .height(40.dp)
                .cardDropShadow(
                    shape = RoundedCornerShape(100.dp),
                    color = Color.Black.copy(alpha = .25f),
                    radius = 4.dp
                )
                .clipToPill()
        )
    }
}

@Composable
fun TomanRow(tomanValue: Double, scale: Float) {
    // The scale is applied through graphicsLayer, which scales around the layer's centre by
    // default, so the row grows from the middle while its layout size stays full width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer { scaleX = scale; scaleY = scale }
            .padding(end = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(Res.string.equals),
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodySmall
        )

        Spacer(modifier = Modifier.width(4.dp))

        // The three texts use the same 0.7 alpha onBackground colour so the equivalent reads as
        // secondary to the coin amount.
        Text(
            text = formatAmount(tomanValue),
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
            style = MaterialTheme.typography.labelLarge
        )

        Spacer(modifier = Modifier.width(4.dp))

        // The currency word is a fixed literal rather than a string resource, so it does not
        // change with the app's locale.
        Text(
            text = "تومان",
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun TomanRowPlaceholder() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A 96 by 24dp pill in the place of the formatted value, followed by an 8dp gap and a
        // smaller 32 by 16dp pill in the place of the currency label.
        Spacer(
            modifier = Modifier
                .width(96.dp)
                .height(24.dp)
                .cardDropShadow(
                    shape = RoundedCornerShape(100.dp),
                    color = Color.Black.copy(alpha = .3f),
                    radius = 4.dp
                )
                .clipToPill()
        )

        Spacer(modifier = Modifier.width(8.dp))

        Spacer(
            modifier = Modifier
                .width(32.dp)
                .height(16.dp)
                .cardDropShadow(
                    shape = RoundedCornerShape(100.dp),
                    color = Color.Black.copy(alpha = .3f),
                    radius = 4.dp
                )
                .clipToPill()
        )
    }
}

@Composable
fun WalletBalanceCard(
    modifier: Modifier,
    amount: Int?,
    tomanValue: Double?,
    isLoading: Boolean,
    isError: Boolean,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(16.dp)
    val appColors = MaterialTheme.appColors
    val gradient = Brush.linearGradient(listOf(appColors.gradientStart, appColors.gradientEnd))
    val borderBrush = Brush.linearGradient(
        listOf(
            Color.White.copy(alpha = .5f),
            MaterialTheme.colorScheme.primary
        )
    )
    // remember keeps the same Animatable across recompositions; it starts at 0f, so scaled content
    // is invisible until the animation raises the value.
    val scaleAnimation = remember { Animatable(0f) }

    // The Unit key makes the effect run once when the card enters composition and not restart when
    // amount, flags or colours change.
    LaunchedEffect(Unit) {
        BalanceCardScaleAnimation.run(scaleAnimation)
    }

    // The surface colour is transparent, so apart from its 0.25dp border the surface paints
    // nothing itself; the gradient and shape are handed to the content instead.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(175.dp),
        shape = shape,
        color = Color.Transparent,
        border = BorderStroke(0.25.dp, borderBrush)
    ) {
        // WalletBalanceCardContent is called with the card's arguments and its result is then
        // invoked with no arguments inside the surface, so both calls are needed to emit anything.
        WalletBalanceCardContent(
            backgroundBrush = gradient,
            cornerShape = shape,
            amount = amount,
            tomanValue = tomanValue,
            scaleAnimation = scaleAnimation,
            isLoading = isLoading,
            isError = isError,
            onClick = onClick
        )()
    }
}
