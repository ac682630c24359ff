package com.zalvazo.notapp.features.campaign.presentation.explore.component;

import com.arkivanov.decompose.value.Value;

/**
 * Explore feature Component.
 * Exposes the UI state as a decompose Value and provides no-arg actions for refresh and
 * loading the next page of items.
 */
public interface ExploreComponent {

    Value getUiState();

    void refresh();

    /**
     * The list collector calls this when the last loaded item is emitted and no page is loading.
     */
    void loadNextItems();
}
