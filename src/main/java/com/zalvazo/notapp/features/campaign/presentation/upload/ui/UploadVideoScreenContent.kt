package com.zalvazo.notapp.features.campaign.presentation.upload.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.upload.model.CampaignUploadState
import app.upload.model.UploadVideoUiState
import kotlinx.datetime.Clock

/**
 * Receives setters instead of owning state, so the back-press time and hint flag stay held by
 * UploadVideoScreen.
 */
@Composable
internal fun UploadVideoScreenContent(
    component: CampaignUploadState,
    ui: UploadVideoUiState,
    backHintVisible: Boolean,
    imeVisible: Boolean,
    focusManager: FocusManager,
    keyboard: SoftwareKeyboardController?,
    onLastBackPressedAtChange: (Long) -> Unit,
    onBackHintVisibleChange: (Boolean) -> Unit
) {
}

/**
 * Back closes the keyboard first; otherwise a second press within 2 s closes the wizard, and a
 * press outside that window only stores its time and shows the hint.
 */
fun handleBackPress(
    imeVisible: Boolean,
    focusManager: FocusManager,
    keyboard: SoftwareKeyboardController?,
    lastBackPressedAt: MutableState<Long>,
    component: CampaignUploadState,
    backHintVisible: MutableState<Boolean>,
) {
    if (imeVisible) {
        focusManager.clearFocus(force = true)
        keyboard?.hide()
    } else {
        val now = Clock.System.now().toEpochMilliseconds()
        if (now - lastBackPressedAt.value < 2000) {
            component.closeWizard()
        } else {
            lastBackPressedAt.value = now
            backHintVisible.value = true
        }
    }
}
