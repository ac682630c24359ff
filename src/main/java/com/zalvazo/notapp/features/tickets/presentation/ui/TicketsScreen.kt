/*
 * Hosts the ticket wizard screen by drawing the current component state through TicketsContent,
 * with a hint pill overlaid at the top. Back presses are always intercepted and go to
 * handleBackPress, which first dismisses the keyboard and then requires a second press within 2 s
 * before calling closeWizard. Two remembered states connect these parts: lastBackPressAt holds the
 * time of the last counted press, and backHintVisible shows the pill, which a timed effect hides
 * again after 1.8 s.
 */
package com.zalvazo.notapp.features.tickets.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.R
import com.zalvazo.notapp.core.presentation.ui.NotWizardBackground
import com.zalvazo.notapp.features.tickets.presentation.component.TicketsComponent

import kotlinx.coroutines.delay

import kotlinx.datetime.Clock

@Composable
fun TicketsScreen(component: TicketsComponent) {
    // Follows the component's uiState, so every new state recomposes the screen.
    val state = component.uiState.subscribeAsState()
    val backHintVisible = remember { mutableStateOf(false) }
    // Starting at 0 means the first press is measured against the epoch and can never fall inside
    // the 2 s window.
    val lastBackPressAt = remember { mutableStateOf(0L) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Recomputed on each recomposition from the bottom IME inset in pixels; any value above 0
    // counts as the keyboard being open.
    val imeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0

    if (backHintVisible.value) {
        // The effect is in composition only while the hint is visible, so it leaves once the hint
        // hides and each new showing starts a fresh 1.8 s timer.
        LaunchedEffect(Unit) {
            delay(1800)
            backHintVisible.value = false
        }
    }

    // Always enabled, so the system back action never leaves this screen on its own; every press
    // is routed through handleBackPress.
    BackHandler(enabled = true) {
        handleBackPress(imeVisible, focusManager, keyboardController, lastBackPressAt, component, backHintVisible)
    }

    NotWizardBackground(null) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Drawn first so that the hint pill, declared after it in the same Box, sits on top.
            TicketsContent(backHintVisible, component, state, imeVisible, focusManager, keyboardController, lastBackPressAt)
            // The pill drops in from 10 px above its place at the top center and fades out without
            // moving.
            AnimatedVisibility(
                visible = backHintVisible.value,
                enter = fadeIn(animationSpec = tween(180)) + slideInVertically(
                    animationSpec = tween(220),
                    initialOffsetY = { -10 }
                ),
                exit = fadeOut(animationSpec = tween(160)),
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(horizontal = 18.dp, vertical = 6.dp)
                    .height(30.dp)
            ) {
                val hintPill = Color(0xFFFFFFFF)
                val hintBorder = Color(0xFFD0D7EA)
                // A 50 percent corner radius on a 30 dp high box gives a capsule, and the border
                // is drawn on that same shape.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(percent = 50))
                        .background(hintPill)
                        .border(1.dp, hintBorder, RoundedCornerShape(percent = 50))
                        .height(30.dp)
                        .padding(horizontal = 12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.wizard_back_hint),
                        style = TextStyle(
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            letterSpacing = 0.2.sp
                        )
                    )
                }
            }
        }
    }
}

// Hides the keyboard first; otherwise a second back press within 2 s closes the wizard.
internal fun handleBackPress(
    imeVisible: Boolean,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    lastBackPressAt: MutableState<Long>,
    component: TicketsComponent,
    backHintVisible: MutableState<Boolean>
) {
    // While the keyboard is open, a press only dismisses it; returning here leaves lastBackPressAt
    // unchanged, so the press does not count toward the double press.
    if (imeVisible) {
        focusManager.clearFocus(force = true)
        keyboardController?.hide()
        return
    }
    val now = Clock.System.now().toEpochMilliseconds()
    // Example: a press at 10000 ms stores 10000; another at 11500 gives 1500, below 2000, and
    // closes the wizard, while one at 12500 gives 2500 and starts a new window instead.
    if (now - lastBackPressAt.value < 2000L) {
        component.closeWizard()
        return
    }
    // Records this press as the start of the window and shows the hint, which the timed effect
    // hides after 1.8 s.
    lastBackPressAt.value = now
    backHintVisible.value = true
}
