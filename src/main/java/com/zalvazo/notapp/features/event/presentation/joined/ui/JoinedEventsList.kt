package com.zalvazo.notapp.features.event.presentation.joined.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.zalvazo.notapp.features.event.presentation.explore.ui.ItemContent
import com.zalvazo.notapp.features.event.presentation.joined.component.EventJoinedComponent
import com.zalvazo.notapp.features.event.presentation.joined.state.EventJoinedState

/** The joined events as cards (ItemContent kind 1); a tap hands on the event's id. */
fun LazyListScope.joinedEventsListContent(
    state: EventJoinedState,
    onClick: (Long) -> Unit,
    component: EventJoinedComponent,
) {
    items(state.items.size, key = { state.items[it].id ?: it }) { index ->
        ItemContent(state.items, onClick, component, 1).invoke(this, index)
    }
}
