package com.zalvazo.notapp.features.campaign.presentation.upload.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.core.presentation.ui.NotWizardBackground
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock
import app.upload.model.CampaignUploadState

@Composable
fun UploadVideoScreen(component: CampaignUploadState) {
    val ui by component.ui.subscribeAsState()

    var backHintVisible by remember { mutableStateOf(false) }
    var lastBackPressedAt by remember { mutableStateOf(0L) }

    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    // Any nonzero bottom IME inset counts as the keyboard being open.
    val imeVisible = WindowInsets.ime.getBottom(density) > 0

    // Hide the back hint again after a short delay
    if (backHintVisible) {
        // Keyed on Unit, so the timer restarts only when the hint re-enters composition after
        // hiding, not on each repeated press.
        LaunchedEffect(Unit) {
            delay(1800)
            backHintVisible = false
        }
    }

    // Back closes the keyboard first; otherwise a second press within 2 s closes the wizard
    val onBackPressed = remember(imeVisible, focusManager, keyboard, component) {
        {
            if (imeVisible) {
                focusManager.clearFocus(force = true)
                keyboard?.hide()
            } else {
                val now = Clock.System.now().toEpochMilliseconds()
                if (now - lastBackPressedAt < 2000) {
                    component.closeWizard()
                } else {
                    // A press outside the 2000 window only stores its time and shows the hint.
                    lastBackPressedAt = now
                    backHintVisible = true
                }
            }

            // Explicit Unit keeps the lambda type () -> Unit, since keyboard?.hide() yields Unit?.
            Unit
        }
    }

    BackHandler(true, onBackPressed)

    NotWizardBackground(null) {
        UploadVideoScreenContent(
            component = component,
            ui = ui,
            backHintVisible = backHintVisible,
            imeVisible = imeVisible,
            focusManager = focusManager,
            keyboard = keyboard,
            onLastBackPressedAtChange = { lastBackPressedAt = it },
            onBackHintVisibleChange = { backHintVisible = it }
        )
    }
}
