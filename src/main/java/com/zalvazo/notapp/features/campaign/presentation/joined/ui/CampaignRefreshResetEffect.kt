/*
 * Clears the caller's user-triggered refresh flag once the UI state reports no refresh running; it
 * never sets the flag.
 */
package com.zalvazo.notapp.features.campaign.presentation.joined.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import event.state.JoinedUiState

suspend fun CampaignRefreshResetEffect(
    uiState: State<JoinedUiState>,
    userRefreshing: MutableState<Boolean>
) {
    if (!uiState.value.isRefreshing) {
        userRefreshing.value = false
    }
}
