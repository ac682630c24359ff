/*
 * Draws the Instagram connect screen inside the wizard background and intercepts every back press.
 * Back presses go through handleBackPress, which shares two remembered states with the content:
 * the time of the last hint-showing press and the hint flag. Setting the flag starts a coroutine
 * that clears it 1.8 seconds later.
 */
package com.zalvazo.notapp.features.profile.presentation.connect.ui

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
import com.zalvazo.notapp.features.profile.presentation.connect.component.ConnectInstagramComponent
import kotlinx.datetime.Clock

@Composable
fun ConnectInstagramScreen(component: ConnectInstagramComponent) {
    val backHintVisible = remember { mutableStateOf(false) }
    // Epoch milliseconds of the last press that showed the hint; starting at 0 keeps the first
    // press far outside the two-second window.
    val lastBackPressed = remember { mutableStateOf(0L) }

    val state = component.uiState.subscribeAsState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    // The keyboard counts as open when the IME inset has any bottom height, and the back handler
    // uses the value from the latest recomposition.
    val isImeVisible = WindowInsets.ime.getBottom(density) > 0

    if (backHintVisible.value) {
        // The effect starts when the hint appears and is cancelled when the flag turns false and
        // this branch leaves composition, so each new hint gets a fresh 1.8-second timer.
        LaunchedEffect(Unit) { BackHintHideCoroutine(backHintVisible) }
    }

    val onBackPress = {
        handleBackPress(isImeVisible, focusManager, keyboardController, lastBackPressed, component, backHintVisible)
    }
    // Always enabled, so back never reaches the default handler while this screen is shown.
    BackHandler(true, onBackPress)
    NotWizardBackground(null) {
        ConnectInstagramContent(backHintVisible, component, state, isImeVisible, focusManager, keyboardController, lastBackPressed)
    }
}

/**
 * Closes the keyboard if it is open; otherwise a second back press within two seconds
 * closes the wizard, and a first one shows the back hint.
 */
fun handleBackPress(
    isImeVisible: Boolean,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    lastBackPressed: MutableState<Long>,
    component: ConnectInstagramComponent,
    backHintVisible: MutableState<Boolean>
) {
    if (isImeVisible) {
        // Focus is cleared first, with force, so the text field lets go; the hide call is skipped
        // when no controller exists.
        focusManager.clearFocus(true)
        keyboardController?.hide()
        return
    }
    val now = Clock.System.now().toEpochMilliseconds()
    // Example: a press at 10_000 stores 10_000; one at 11_500 gives 1_500 and closes, one at
    // 12_500 gives 2_500 and shows the hint again.
    if (now - lastBackPressed.value < 2000L) {
        component.closeWizard()
        return
    }
    lastBackPressed.value = now
    backHintVisible.value = true
}
