package com.zalvazo.notapp.features.campaign.presentation.upload.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.upload.model.CampaignUploadState
import app.upload.model.UploadVideoUiState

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
