/*
 * Draws one step of a joined campaign's activity as a row: a 24dp icon slot, the title, and an
 * optional countdown pushed to the far end. The StepState drives everything. Active gets a
 * pulsing, shadowed circle with a dot, and Ongoing gets a still bordered dot. Done shows a tick,
 * and Off and Error show a cross, with Off also dimming the whole row and switching the title
 * color. The countdown appears only when both lockedTimerText and remainingMillis are given, and
 * the remaining time becomes a fixed deadline passed to JoinedCampaignActivityTimeBoxes.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.theme2.appColors
import app.ui.modifier.cardDropShadow
import androidx.compose.runtime.remember
import campaign.StepState
import kotlinx.datetime.Clock
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.close_circle
import not.composeapp.generated.resources.tick_circle
import org.jetbrains.compose.resources.painterResource

@Composable
fun JoinedCampaignActivityTitle(
    text: String,
    state: StepState,
    modifier: Modifier = Modifier,
    lockedTimerText: String? = null,
    remainingMillis: Long? = null
) {
    // Active is the only state that animates and gets a shadow, and Off is the only one that dims
    // the row.
    val isActive = state == StepState.Active
    val isOff = state == StepState.Off

    // The transition exists only while the step is Active, so other states run no per-frame
    // animation. The !! below holds because each use sits behind the same isActive check.
    val infiniteTransition = if (isActive) rememberInfiniteTransition() else null

    val sizeOfIcon = 16.dp
    val sizeOfDot = 4.dp

    // Pulses the circle between 75% and full size: 400 ms growing, then 400 ms shrinking, for an
    // 800 ms cycle. Outside Active it stays 1f, so the graphicsLayer scale changes nothing.
    val rippleScale = if (isActive) {
        infiniteTransition!!.animateFloat(
            initialValue = 0.75f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(400, easing = LinearOutSlowInEasing),
                repeatMode = RepeatMode.Reverse
            )
        ).value
    } else 1f

    val rippleAlpha = if (isActive) {
        infiniteTransition!!.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(800, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Reverse
            )
        ).value
    } else 0f

    // Applied to the whole Row, so an Off step shows its icon, title and any timer at half
    // opacity.
    val overallAlpha = if (isOff) 0.5f else 1f

    val titleColor = if (isOff) MaterialTheme.appColors.textColor else MaterialTheme.colorScheme.onBackground
    // Only the Active circle gets a glow: an 8dp blur spread by 2dp, centred with no vertical
    // offset.
    val iconModifier = if (isActive) {
        Modifier
            .cardDropShadow(
                shape = CircleShape,
                color = MaterialTheme.colorScheme.onSurface,
                offsetY = 0.dp,
                radius = 8.dp,
                spread = 2.dp
            )
    } else Modifier

    Row(
        modifier = modifier
            .padding(start = 4.dp)
            .alpha(overallAlpha),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Icon box
        Box(
            modifier = Modifier.size(24.dp),
            contentAlignment = Alignment.Center
        ) {

            // The 16dp circle sits centred in a fixed 24dp slot, and graphicsLayer scaling affects
            // drawing only, so the pulse never moves the title.
            Box(
                modifier = iconModifier
                    .graphicsLayer {
                        // The layer scales around its centre by default, so the circle shrinks
                        // toward the middle of the slot.
                        scaleX = rippleScale
                        scaleY = rippleScale
                    }
                    .background(MaterialTheme.colorScheme.background, shape = CircleShape)
                    .size(sizeOfIcon)
                    .then(
                        when (state) {
                            // This when is used as a value, so it must cover every StepState.
                            // A new status needs a branch here and in the content below.
                            StepState.Active, StepState.Ongoing -> Modifier.border(
                                width = 1.dp,
                                color = MaterialTheme.appColors.borderColor,
                                shape = CircleShape
                            )
                            StepState.Done -> Modifier
                            StepState.Off, StepState.Error -> Modifier
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Active and Ongoing show a dot, Done a tick, and Off and Error a cross.
                when (state) {
                    StepState.Active, StepState.Ongoing -> {
                        Box(
                            modifier = Modifier
                                .size(sizeOfDot)
                                .clip(CircleShape)
                                .background(
                                    color = MaterialTheme.appColors.borderColor
                                )
                        )
                    }
                    StepState.Done -> {
                        Icon(
                            painter = painterResource(Res.drawable.tick_circle),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.secondary,
                        )
                    }
                    StepState.Off, StepState.Error -> {
                        Icon(
                            painter = painterResource(Res.drawable.close_circle),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.error,
                        )
                    }
                }
            }
        }

        // Reuses the 4dp dot size as the gap between the icon slot and the title.
        Spacer(modifier = Modifier.width(sizeOfDot))

        Text(
            text = text,
            color = titleColor,
            style = MaterialTheme.typography.labelLarge
        )

        // Optional subheader/time remaining
        if (lockedTimerText != null && remainingMillis != null) {
            // This weight is the Row's scope modifier: it takes all leftover width and pushes the
            // timer group to the right edge. If either timer argument is null, nothing follows the
            // title.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = lockedTimerText,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodySmall
                )

                // remember keyed on remainingMillis fixes the deadline once per value. With
                // remainingMillis 90000 first composed at time T, the target stays T + 90000
                // across recompositions, and only a different remainingMillis recomputes it from
                // the clock at that moment.
                JoinedCampaignActivityTimeBoxes(
                    targetTime = remember(remainingMillis) { Clock.System.now().toEpochMilliseconds() + remainingMillis },
                    minWidth = 28.dp
                )
            }
        }
    }
}
