/*
 * Renders the edit-profile wizard screen and takes over system back. Two remembered states, the
 * time of the last back press and whether the exit hint shows, are shared with handleBackPress and
 * the content. With the keyboard open, back only dismisses it. Otherwise a press records the time
 * and shows the hint, and a second press within two seconds closes the wizard. The hint hides
 * itself 1.8 seconds after it appears.
 */
package com.zalvazo.notapp.features.profile.presentation.edit.ui

import androidx.activity.compose.BackHandler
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
import com.zalvazo.notapp.features.profile.presentation.edit.component.EditProfileComponent
import kotlinx.datetime.Clock

@Composable
fun EditProfileScreen(component: EditProfileComponent) {
    val state = component.uiState.subscribeAsState()
    val backHintVisible = remember { mutableStateOf(false) }
    val lastBackPressMs = remember { mutableStateOf(0L) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    // Any nonzero bottom inset counts as the keyboard being shown.
    val hasImeVisible = WindowInsets.ime.getBottom(density) > 0

    if (backHintVisible.value) {
        // Composed only while the hint is visible, so each appearance starts a fresh delay, and
        // leaving composition cancels it.
        LaunchedEffect(Unit) { BackHintDismissEffect(backHintVisible) }
    }

    BackHandler {
        handleBackPress(
            hasImeVisible,
            focusManager,
            keyboardController,
            lastBackPressMs,
            component,
            backHintVisible,
        )
    }

    NotWizardBackground {
        EditProfileContent(
            isHintVisible = backHintVisible,
            component = component,
            state = state,
            isKeyboardVisible = hasImeVisible,
            focusManager = focusManager,
            keyboardController = keyboardController,
            lastBackPressMs = lastBackPressMs,
        )
    }
}

/**
 * Receives the state holders rather than their values so it can write the new timestamp and hint
 * flag back into the screen's remembered state.
 */
fun handleBackPress(
    hasImeVisible: Boolean,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    lastBackPressMs: MutableState<Long>,
    component: EditProfileComponent,
    backHintVisible: MutableState<Boolean>,
) {
    // While the keyboard is open, back never closes the wizard and leaves the stored timestamp
    // unchanged.
    if (hasImeVisible) {
        focusManager.clearFocus(true)
        keyboardController?.hide()
    } else {
        val now = Clock.System.now().toEpochMilliseconds()
        // Example: a press at 10,000 ms is stored; a press at 11,500 ms is 1,500 ms later and
        // closes, while one at 12,000 ms is not under 2,000 and starts a new window.
        if (now - lastBackPressMs.value < 2_000L) {
            component.closeWizard()
        } else {
            lastBackPressMs.value = now
            backHintVisible.value = true
        }
    }
}
