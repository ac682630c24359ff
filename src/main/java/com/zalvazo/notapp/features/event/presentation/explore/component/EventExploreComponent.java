package com.zalvazo.notapp.features.event.presentation.explore.component;

import com.arkivanov.decompose.value.Value;

public interface EventExploreComponent {
    /**
     * State is an untyped Decompose Value, so readers must cast it.
     */
    Value getUiState();
    void loadNextItems();
    void refresh();
}
