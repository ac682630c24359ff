/*
 * Clears the pull-to-refresh flag once the UI state stops refreshing and otherwise leaves it
 * unchanged.
 */
package com.zalvazo.notapp.features.campaign.presentation.explore.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import uistate.ExploreUiState

internal fun UserRefreshResetEffect(
    ui: State<ExploreUiState>,
    userRefreshing: MutableState<Boolean>
) {
    if (!ui.value.isRefreshing) userRefreshing.value = false
}
