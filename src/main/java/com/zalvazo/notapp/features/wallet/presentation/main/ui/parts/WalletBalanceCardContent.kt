/*
 * Takes everything the balance card needs as constructor values and draws it when called as a
 * composable. It draws a column that fills its parent, filled with the given brush in the given
 * corner shape, with a balance label above the balance content. The amount, toman value, loading
 * and error flags, and click handler pass straight through to BalanceContent. The scale animatable
 * is read inside invoke, so while it animates the card recomposes with each new value.
 */
package com.zalvazo.notapp.features.wallet.presentation.main.ui.parts

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotIconWithText
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.balance
import org.jetbrains.compose.resources.stringResource

internal class WalletBalanceCardContent(
    private val backgroundBrush: Brush,
    private val cornerShape: RoundedCornerShape,
    private val amount: Int?,
    private val tomanValue: Double?,
    private val scaleAnimation: Animatable<Float, AnimationVector1D>,
    private val isLoading: Boolean,
    private val isError: Boolean,
    private val onClick: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Padding comes after background in the chain, so the brush also covers the padded border
        // area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(brush = backgroundBrush, shape = cornerShape)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Align.Start overrides the column's centered alignment for this label only.
            NotIconWithText(
                icon = Res.drawable.balance,
                text = stringResource(Res.string.balance),
                textStyle = MaterialTheme.typography.labelLarge,
                textColor = MaterialTheme.colorScheme.onBackground,
                iconSize = 16.dp,
                spacing = 4.dp,
                modifier = Modifier.align(Alignment.Start),
            )
            Spacer(modifier = Modifier.height(6.dp))
            // Reading scaleAnimation.value here ties this composition to the running animation.
            BalanceContent(
                amount = amount,
                tomanValue = tomanValue,
                scale = scaleAnimation.value,
                isLoading = isLoading,
                isError = isError,
                onClick = onClick
            )
        }
    }
}
