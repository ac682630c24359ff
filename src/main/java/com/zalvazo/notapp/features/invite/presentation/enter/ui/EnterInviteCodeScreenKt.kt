/*
 * Hosts the invite-code entry screen: it subscribes to the component's UI state, detects the
 * keyboard from the IME inset, and sends system back presses through handleBackPress. Two
 * remembered values hold the back-press state and are shared with the content and with
 * hideBackHintAfterDelay. The hint flag is raised on a first back press and cleared by a timed
 * effect. The last-press timestamp decides whether a second press closes the wizard.
 */
package com.zalvazo.notapp.features.invite.presentation.enter.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.core.presentation.ui.NotWizardBackground
import com.zalvazo.notapp.features.invite.presentation.enter.component.EnterComponent
import kotlinx.datetime.Clock

@Composable
fun EnterInviteCodeScreen(component: EnterComponent) {
    val state = component.uiState.subscribeAsState()
    val backHintVisible = remember { mutableStateOf(false) }
    // Starts at 0, so against a real epoch clock the first press is far more than 2 s later and
    // only shows the hint.
    val lastBackEpochMillis = remember { mutableStateOf(0L) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    // Any nonzero bottom IME inset counts as a visible keyboard; it is read again on each
    // recomposition.
    val imeVisible = WindowInsets.ime.getBottom(density) > 0

    if (backHintVisible.value) {
        // Keyed on Unit, this runs once each time the flag turns true and leaves composition when
        // it turns false, so the next hint starts a fresh timer.
        LaunchedEffect(Unit) {
            hideBackHintAfterDelay(backHintVisible)
        }
    }

    // onBack is rebuilt when imeVisible changes, so handleBackPress never reads a stale value.
    val onBack: () -> Unit = remember(imeVisible, focusManager, keyboardController, component) {
        { handleBackPress(imeVisible, focusManager, keyboardController, lastBackEpochMillis, component, backHintVisible) }
    }

    BackHandler(enabled = true, onBack = onBack)

    NotWizardBackground(null) {
        EnterInviteCodeContent(backHintVisible, component, state, imeVisible, focusManager, keyboardController, lastBackEpochMillis)
    }
}

/** Back first hides the keyboard; otherwise a second press within 2 s closes the wizard. */
fun handleBackPress(
    imeVisible: Boolean,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    lastBackEpochMillis: MutableState<Long>,
    component: EnterComponent,
    backHintVisible: MutableState<Boolean>,
) {
    if (imeVisible) {
        // While the keyboard is up, a press only drops focus and hides the keyboard; it neither
        // records a timestamp nor counts toward closing.
        focusManager.clearFocus(force = true)
        keyboardController?.hide()
    } else {
        val now = Clock.System.now().toEpochMilliseconds()
        // Example: presses at 10_000 and 11_500 ms differ by 1_500, so the wizard closes; a press
        // at 12_100 differs by 2_100, so the hint shows again and the timestamp resets.
        if (now - lastBackEpochMillis.value < 2_000) {
            component.closeWizard()
        } else {
            lastBackEpochMillis.value = now
            backHintVisible.value = true
        }
    }
}
