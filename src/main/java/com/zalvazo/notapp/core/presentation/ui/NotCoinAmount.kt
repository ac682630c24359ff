/*
 * Shows a coin amount as a label followed by a number in one row, both drawn in the same colour
 * and shadow. The amount string is parsed to an integer before display, and the number's text
 * style is picked from the app typography by matching the placeholder style passed in.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import format.formatAmount
import app.theme2.appTypography

import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.ntc

import org.jetbrains.compose.resources.stringResource

/**
 * The style parameter applies only to the label; the number always uses a style chosen from
 * appTypography.
 */
@Composable
fun NotCoinAmount(
    amount: String?,
    modifier: Modifier = Modifier,
    label: String = stringResource(Res.string.ntc),
    color: Color = MaterialTheme.colorScheme.onBackground,
    style: TextStyle = MaterialTheme.typography.displaySmall,
    placeholderStyle: TextStyle = MaterialTheme.typography.titleLarge,
    shadow: Shadow = Shadow(
        color = Color.Black.copy(alpha = 1f),
        offset = Offset(x = 0f, y = 8f),
        blurRadius = 8f
    ),
    spacing: Dp = 4.dp
) {
    // placeholderStyle serves only as a lookup key, compared by equality with theme styles: the
    // default titleLarge yields numberTitle, and any style matching neither headlineSmall nor
    // titleLarge falls to numberDefault.
    val placeholder = when (placeholderStyle) {
        MaterialTheme.typography.headlineSmall -> MaterialTheme.appTypography.numberHeadline
        MaterialTheme.typography.titleLarge -> MaterialTheme.appTypography.numberTitle
        else -> MaterialTheme.appTypography.numberDefault
    }
    // Non-numeric or missing amounts are shown as 0
    val formattedAmount = amount
        ?.toIntOrNull()
        ?.let { formatAmount(it) }
        ?: 0

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both texts use alignByBaseline, which overrides the row's centre alignment, so label and
        // number share a baseline despite differing sizes.
        Text(
            modifier = Modifier.alignByBaseline(),
            text = label,
            color = color,
            style = style.copy(shadow = shadow)
        )

        Spacer(Modifier.width(spacing))

        // formattedAmount is either formatAmount's result or the Int 0, and toString turns either
        // one into text.
        Text(
            modifier = Modifier.alignByBaseline(),
            text = formattedAmount.toString(),
            color = color,
            style = placeholder.copy(shadow = shadow)
        )
    }
}
