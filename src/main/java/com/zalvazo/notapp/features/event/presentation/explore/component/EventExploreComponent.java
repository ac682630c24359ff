/*
 * Contract for the explore screen: an observable Value of ExploreUiState, paging through
 * loadNextItems, and a full refresh.
 */
package com.zalvazo.notapp.features.event.presentation.explore.component;

import com.arkivanov.decompose.value.Value;
import explore.ExploreUiState;

public interface EventExploreComponent {
    Value<ExploreUiState> getUiState();
    void loadNextItems();
    void refresh();
}
