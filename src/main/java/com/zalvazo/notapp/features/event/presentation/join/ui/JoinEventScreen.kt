/*
 * Shows the event-join wizard screen, subscribing to the component's UI state and handing it, plus
 * shared back-press state, to JoinEventContent over the NotWizardBackground. Back presses are
 * intercepted. If the keyboard is up, back dismisses it; otherwise a double press within a time
 * window closes the wizard, and a temporary warning flag drives the hint in between.
 */
package com.zalvazo.notapp.features.event.presentation.join.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.core.presentation.ui.NotWizardBackground
import com.zalvazo.notapp.features.event.presentation.join.component.EventJoinComponent
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock

@Composable
fun JoinEventScreen(component: EventJoinComponent) {
    val state = component.uiState.subscribeAsState()
    val showBackWarning = remember { mutableStateOf(false) }
    // Starts at 0, so the first press always lands far outside the 2000 ms window and only arms
    // the warning.
    val lastBackPressAt = remember { mutableStateOf(0L) }
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    // The keyboard counts as visible whenever the IME inset has any bottom height, read in pixels
    // for the current density.
    val imeVisible = WindowInsets.ime.getBottom(density) > 0

    // The effect leaves composition when the flag drops, so each new warning restarts a fresh 1800
    // ms timer that then clears the flag.
    if (showBackWarning.value) {
        LaunchedEffect(Unit) {
            delay(1800)
            showBackWarning.value = false
        }
    }

    // Rebuilt when keyboard visibility changes so the lambda never acts on a stale imeVisible; the
    // two MutableState holders are stable and need no key.
    val onBack = remember(imeVisible, focusManager, keyboard, component) {
        {
            handleBack(imeVisible, focusManager, keyboard, lastBackPressAt, component, showBackWarning)
        }
    }

    // Enabled unconditionally, so every system back press in this screen goes through handleBack.
    BackHandler(true, onBack)
    NotWizardBackground(null) {
        JoinEventContent(showBackWarning, component, state, imeVisible, focusManager, keyboard, lastBackPressAt)
    }
}

fun handleBack(
    imeVisible: Boolean,
    focusManager: FocusManager,
    keyboard: SoftwareKeyboardController?,
    lastBackPressAt: MutableState<Long>,
    component: EventJoinComponent,
    showBackWarning: MutableState<Boolean>
) {
    when {
        imeVisible -> {
            focusManager.clearFocus(force = true)
            keyboard?.hide()
        }

        else -> {
            // A second back press within 2 seconds closes the wizard; the first one only shows a hint.
            val now = Clock.System.now().toEpochMilliseconds()
            // Example: a press at 10000 ms stores 10000; a press at 11500 ms gives 1500 < 2000 and
            // closes, while one at 12500 ms gives 2500 and re-arms the window from 12500.
            if (now - lastBackPressAt.value < 2000) {
                component.closeWizard()
            } else {
                lastBackPressAt.value = now
                showBackWarning.value = true
            }
        }
    }
}
