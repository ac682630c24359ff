/*
 * Asks the component for more items each time the grid's first visible cell changes, unless a load
 * is running. It suspends until cancelled.
 */
package com.zalvazo.notapp.features.campaign.presentation.explore.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.zalvazo.notapp.features.campaign.presentation.explore.component.ExploreComponent
import kotlinx.coroutines.flow.distinctUntilChanged
import uistate.ExploreUiState

internal suspend fun VisibleItemEffect(
    gridState: LazyGridState,
    ui: State<ExploreUiState>,
    component: ExploreComponent
) {
    snapshotFlow { gridState.firstVisibleItemIndex() }
        .distinctUntilChanged()
        .collect {
            if (!ui.value.isLoading) component.loadNextItems()
        }
}

/**
 * Null while no cells are laid out, so an empty grid emits null.
 */
private fun LazyGridState.firstVisibleItemIndex(): Int? = layoutInfo.visibleItemsInfo.firstOrNull()?.index
