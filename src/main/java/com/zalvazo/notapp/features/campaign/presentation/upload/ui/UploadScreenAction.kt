/*
 * Shows the campaign upload wizard screen and routes system back presses through a keyboard-first,
 * press-twice-to-exit rule. UploadVideoScreen subscribes to the component's ui state and keeps the
 * hint flag and last-press time in remembered state. It hands these to handleBackPress and to the
 * content. UploadScreenAction turns a tap index into intents for the same component.
 */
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
import app.upload.model.CampaignUploadState
import app.upload.model.CancelProcessingClicked
import app.upload.model.UploadIntentPickClicked

@Composable
fun UploadVideoScreen(component: CampaignUploadState) {
    val ui = component.ui.subscribeAsState()

    val backHintVisible = remember { mutableStateOf(false) }
    val lastBackPressedAt = remember { mutableStateOf(0L) }

    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    // True while the soft keyboard takes up bottom inset, in which case a back press only
    // dismisses it.
    val imeVisible = WindowInsets.ime.getBottom(density) > 0

    // Hide the back hint again after a short delay
    if (backHintVisible.value) {
        // The effect leaves composition once the hint hides, so each new hint gets a fresh 1.8 s
        // timer.
        LaunchedEffect(Unit) {
            delay(1800)
            backHintVisible.value = false
        }
    }

    // Rebuilt when keyboard visibility changes so the lambda sees the current imeVisible; the two
    // state holders are read when it is called.
    val onBackPressed = remember(imeVisible, focusManager, keyboard, component) {
        { handleBackPress(imeVisible, focusManager, keyboard, lastBackPressedAt, component, backHintVisible) }
    }

    // Always enabled, so back never leaves the screen without going through handleBackPress.
    BackHandler(true, onBackPressed)

    NotWizardBackground(null) {
        UploadVideoContent(backHintVisible, component, ui, imeVisible, focusManager, keyboard, lastBackPressedAt)
    }
}

/**
 * The upload screen's taps, each sending its intent to [component]: 0 stops the running upload,
 * echoing the button's text [arg]; 1 tells the wizard a file is being picked, then opens the
 * picker that [arg] launches.
 */
class UploadScreenAction(
    private val index: Int,
    private val component: CampaignUploadState,
    private val arg: Any,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any index other than 0 takes the pick branch.
        if (index == 0) {
            component.onIntent(CancelProcessingClicked(arg as String))
        } else {
            // The intent is sent before the picker is launched.
            component.onIntent(UploadIntentPickClicked())
            (arg as () -> Any?)()
        }
    }
}
