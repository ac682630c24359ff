/*
 * Shows the join screen and sends the system Back button through handleBackPress. The screen
 * subscribes to the component's state and treats a positive keyboard inset as an open keyboard. It
 * keeps two remembered values that handleBackPress reads and writes: the time of the last counted
 * Back press and whether the exit hint is shown. A timed effect hides the hint again.
 */
package com.zalvazo.notapp.features.campaign.presentation.join.ui

import androidx.activity.compose.BackHandler
import app.campaign.chat.JoinUiState
import com.arkivanov.decompose.value.Value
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
import com.zalvazo.notapp.features.campaign.presentation.join.component.JoinComponent
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock

@Composable
fun JoinCampaignScreen(component: JoinComponent) {
    @Suppress("UNCHECKED_CAST")
    val uiState = (component.uiState as Value<JoinUiState>).subscribeAsState()
    val backHintVisible = remember { mutableStateOf(false) }
    // Starting at 0 means the first press never exits, because the current epoch time minus 0 is
    // far above 2000.
    val lastBackPressed = remember { mutableStateOf(0L) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    // This is read again on every recomposition, so the Back handler always sees the keyboard
    // state from the latest frame.
    val imeVisible = WindowInsets.ime.getBottom(density) > 0

    if (backHintVisible.value) {
        // подсказка о повторном нажатии скрывается сама
        LaunchedEffect(Unit) {
            delay(1800)
            backHintVisible.value = false
        }
    }

    BackHandler(true) {
        handleBackPress(imeVisible, focusManager, keyboardController, lastBackPressed, component, backHintVisible)
    }

    NotWizardBackground(null) {
        JoinCampaignContent(backHintVisible, component, uiState, imeVisible, focusManager, keyboardController, lastBackPressed)
    }
}

// Назад: сначала прячем клавиатуру, затем выход по двойному нажатию в пределах 2 секунд
fun handleBackPress(
    imeVisible: Boolean,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    lastBackPressed: MutableState<Long>,
    component: JoinComponent,
    showBackHintState: MutableState<Boolean>,
) {
    // A press that only hides the keyboard leaves lastBackPressed unchanged, so it does not count
    // toward the double press.
    if (imeVisible) {
        // With force set, focus is cleared even if the focused field would otherwise keep it.
        focusManager.clearFocus(force = true)
        keyboardController?.hide()
        return
    }

    val now = Clock.System.now().toEpochMilliseconds()
    // Example: presses at 10000 and 11500 ms are 1500 apart, which is under 2000, so the wizard
    // closes. A press at 12500 after one at 10000 is 2500 apart, so it starts a new window.
    if (now - lastBackPressed.value < 2000) {
        // выходим насовсем
        component.closeWizard()
        return
    } else {
        lastBackPressed.value = now
        showBackHintState.value = true
    }
}
