/*
 * Contract for the joined events list: an observable EventJoinedState, paging, refresh, and an
 * onVisible hook.
 */
package com.zalvazo.notapp.features.event.presentation.joined.component;

import com.arkivanov.decompose.value.Value;
import com.zalvazo.notapp.features.event.presentation.joined.state.EventJoinedState;

public interface EventJoinedComponent {
    Value<EventJoinedState> getUiState();
    void loadNextItems();
    void onVisible();
    void refresh();
}
