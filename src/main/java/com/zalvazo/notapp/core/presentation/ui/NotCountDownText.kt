/*
 * Shows a one-line control for resending a one-time code. While remaining is above zero it shows
 * the resend label dimmed beside an animated counter, and at zero or below it shows the same label
 * in link color, which calls onResend when tapped. A Crossfade keyed on whether the count is still
 * running swaps the two modes, and inside the counting mode an AnimatedContent fades between
 * successive counter values. The caller owns the countdown and must recompose with each new
 * remaining value, since nothing here runs a timer.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.appColors
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.otp_resend
import org.jetbrains.compose.resources.stringResource

@Composable
fun ResendCountdownText(
    remaining: Int,
    onResend: () -> Unit,
    modifier: Modifier
) {
    // Zero and negative counts both end the countdown, so remaining = 0 or -3 both show the
    // clickable label.
    val isCounting = remaining > 0

    val avatarColors = MaterialTheme.appColors
    val linkColor = avatarColors.linkColor

    // Half the alpha of onBackground makes the label look inactive while it cannot be tapped.
    val counterColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f)
    val monoStyle = MaterialTheme.typography.bodyMedium.copy(
        // tabular, lining figures so the digits keep a fixed width
        fontFeatureSettings = "tnum, lnum"
    )

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Keyed on the Boolean rather than the number, so only crossing zero starts the 220 ms
        // swap; a tick from 5 to 4 animates only the digits.
        Crossfade(
            targetState = isCounting,
            animationSpec = tween(durationMillis = 220, easing = FastOutSlowInEasing),
            label = "OtpResendMode"
        ) { counting ->
            if (counting) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        stringResource(resource = Res.string.otp_resend),
                        style = MaterialTheme.typography.bodyMedium,
                        color = counterColor,
                        maxLines = 1,
                    )

                    // A fixed 40dp box with the digits aligned to its end keeps the label from
                    // shifting when the digit count changes, such as from 10 to 9.
                    val width = 40.dp
                    Box(
                        modifier = Modifier.width(width),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        // Clamping means a negative remaining shows as 0 rather than a minus sign,
                        // and remember keeps the same transform lambda across recompositions.
                        AnimatedContent(
                            targetState = remaining.coerceAtLeast(0),
                            transitionSpec = remember { CountdownDigitTransform },
                            label = "OtpDigits"
                        ) { value ->
                            Text(
                                text = value.toString(),
                                style = monoStyle
                            )
                        }
                    }
                }
            } else {
                // Padding comes before clickable in the chain, so the 2dp vertical padding sits
                // outside the tappable area.
                Text(
                    stringResource(resource = Res.string.otp_resend),
                    style = MaterialTheme.typography.bodyMedium,
                    color = linkColor,
                    modifier = Modifier
                        .padding(vertical = 2.dp)
                        .clickable(onClick = onResend)
                )
            }
        }
    }
}

/** The countdown's digits cross-fade from one value to the next. */
private val CountdownDigitTransform: AnimatedContentTransitionScope<Int>.() -> ContentTransform = {
    fadeIn() togetherWith fadeOut()
}
