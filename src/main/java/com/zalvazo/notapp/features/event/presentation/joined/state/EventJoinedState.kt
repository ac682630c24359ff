package com.zalvazo.notapp.features.event.presentation.joined.state

import app.events.JoinedEventItem

/** The "my events" tab: the events loaded so far and the loading flags of its pages. */
data class EventJoinedState(
    val items: List<JoinedEventItem>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val hasError: Boolean,
    val isEndReached: Boolean,
)
