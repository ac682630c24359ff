/*
 * Shows the cancel wizard and handles the system back gesture with two stages. The component's
 * state is collected as Compose state and passed to `CancelJoinContent`, which is drawn inside
 * `NotWizardBackground`. When the keyboard is open, a back press only closes it. Otherwise the
 * first press records its time and raises `exitPrompted`, and a second press within two seconds
 * calls `closeWizard`. Both back-press state holders are remembered here and shared with
 * `handleBackPress` and the content.
 */
package com.zalvazo.notapp.features.campaign.presentation.cancel.ui

import androidx.activity.compose.BackHandler
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.CancelJoinState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.core.presentation.ui.NotWizardBackground
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.CancelWizardComponent
import kotlinx.datetime.Clock

@Composable
fun CancelJoinScreen(component: CancelWizardComponent) {
    @Suppress("UNCHECKED_CAST")
    val uiState = (component.uiState as Value<CancelJoinState>).subscribeAsState()
    val exitPrompted = remember { mutableStateOf(false) }
    val lastBackPressed = remember { mutableStateOf(0L) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    // A bottom IME inset above zero means the soft keyboard is showing; this is recomputed on
    // every recomposition.
    val isImeVisible = WindowInsets.ime.getBottom(density) > 0

    // `BackHintHideEffect` is composed only while the prompt flag is set.
    if (exitPrompted.value) {
        BackHintHideEffect(exitPrompted)
    }

    // Keyed on `isImeVisible` so the callback sees the current keyboard state. The two
    // `MutableState` holders are stable objects and need no keys.
    val onBack = remember(isImeVisible, focusManager, keyboardController, component) {
        {
            handleBackPress(isImeVisible, focusManager, keyboardController, lastBackPressed, component, exitPrompted)
        }
    }

    // Back handler, always enabled
    BackHandler(true, onBack)

    NotWizardBackground(null) {
        CancelJoinContent(exitPrompted, component, uiState, isImeVisible, focusManager, keyboardController, lastBackPressed)
    }
}

/**
 * Hides the keyboard if it is open; otherwise closes the wizard on a second back press
 * within two seconds, or remembers this press and prompts for the second one.
 */
fun handleBackPress(
    isImeVisible: Boolean,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    lastBackPressed: MutableState<Long>,
    component: CancelWizardComponent,
    exitPrompted: MutableState<Boolean>
) {
    // A press that only closes the keyboard leaves the timer and prompt untouched.
    if (isImeVisible) {
        focusManager.clearFocus(force = true)
        keyboardController?.hide()
        return
    }

    val now = Clock.System.now().toEpochMilliseconds()
    // Example: a press at 10000 ms stores 10000, and a press at 11500 gives 1500 < 2000, so the
    // wizard closes. A press at 12500 instead gives 2500 and starts a new window. The initial
    // value 0 makes the first press prompt.
    if (now - lastBackPressed.value < 2000L) {
        component.closeWizard()
    } else {
        lastBackPressed.value = now
        exitPrompted.value = true
    }
}
