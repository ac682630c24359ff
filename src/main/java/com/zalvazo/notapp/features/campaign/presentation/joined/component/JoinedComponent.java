package com.zalvazo.notapp.features.campaign.presentation.joined.component;

import com.arkivanov.decompose.value.Value;

/**
 * Joined campaigns feature Component.
 * Exposes the UI state as a decompose Value and provides no-arg actions for refresh and
 * loading the next page of items.
 */
public interface JoinedComponent {

    Value getUiState();

    void refresh();

    /**
     * The list collector calls this when the last loaded item is emitted and no page is loading.
     */
    void loadNextItems();

    /**
     * Called when the joined screen becomes visible.
     */
    void onVisible();
}
