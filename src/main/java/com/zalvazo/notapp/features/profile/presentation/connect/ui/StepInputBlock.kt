/*
 * Shows one of two animated blocks for the connect step: the Instagram input block while the state
 * is an input field, or the pending block while it is Idle, and neither while enabled is false.
 * Both blocks share the same enter and exit transitions and fill the same box, so one can fade out
 * while the other fades in over it. User actions inside either block become intents passed to
 * dispatch.
 */
package com.zalvazo.notapp.features.profile.presentation.connect.ui

import app.event.ui.InstagramBlock
import app.event.ui.PendingInstagramBlock
import app.instagram.connect.ConnectInstagramIntent
import app.instagram.connect.Idle
import app.instagram.connect.InputFieldState
import app.instagram.connect.InstagramInputField
import app.instagram.connect.InstagramSecondaryClicked
import app.instagram.connect.PendingPrimaryClicked
import app.instagram.connect.PendingSecondaryClicked
import app.instagram.connect.SubmitIntent
import app.instagram.connect.TextChangedIntent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun StepInputBlock(
    state: InputFieldState,
    enabled: Boolean,
    dispatch: (ConnectInstagramIntent) -> Unit,
    modifier: Modifier
) {
    // Remembered so the offset lambda stays one instance across recompositions; a block 300 px
    // tall starts 100 px below its place.
    val slide = remember { { height: Int -> height / 3 } }

    // The fade runs 180 ms and the slide and expand run 220 ms, so the block is fully opaque
    // before it stops moving.
    val subEnter = fadeIn(
        animationSpec = tween(
            durationMillis = 180
        ),
        initialAlpha = 0f
    ) + slideInVertically(
        animationSpec = tween(
            durationMillis = 220
        ),
        initialOffsetY = slide
    ) + expandVertically(
        animationSpec = tween(
            durationMillis = 220
        )
    )

    // The fade ends at 160 ms, before the 200 ms shrink finishes.
    val subExit = shrinkVertically(
        animationSpec = tween(
            durationMillis = 200
        )
    ) + fadeOut(
        animationSpec = tween(
            durationMillis = 160
        ),
        targetAlpha = 0f
    )

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // matchParentSize lays both blocks over each other in the box instead of stacking them.
        AnimatedVisibility(
            visible = enabled && state is InstagramInputField,
            enter = subEnter,
            exit = subExit,
            modifier = Modifier.matchParentSize()
        ) {
            // While the field leaves, the state may already be Idle; the block then shows nothing.
            (state as? InstagramInputField)?.let { field ->
                InstagramBlock(
                    value = field.value,
                    checks = field.checks,
                    canContinue = field.isValid,
                    onText = { dispatch(TextChangedIntent(it)) },
                    onSubmit = { dispatch(SubmitIntent) },
                    onSecondary = { dispatch(InstagramSecondaryClicked(it)) },
                )
            }
        }

        AnimatedVisibility(
            visible = enabled && state is Idle,
            enter = subEnter,
            exit = subExit,
            modifier = Modifier.matchParentSize()
        ) {
            // This block takes no data from the state, so it keeps rendering unchanged during its
            // exit animation.
            PendingInstagramBlock(
                onGoProfile = { dispatch(PendingPrimaryClicked(it)) },
                onChangeInstagram = { dispatch(PendingSecondaryClicked(it)) },
            )
        }
    }
}
