package com.zalvazo.notapp.features.event.presentation.explore.ui

import app.events.ExploreEventItem
import app.events.JoinedEventItem

// Forwards the id of the clicked item, when it has one; kind 0 takes an explore item, any other kind a joined item.
class ClickHandler(
    private val handler: ((Long) -> Unit)?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(clicked: Any?) {
        val id = when (kind) {
            0 -> (clicked as ExploreEventItem).id
            else -> (clicked as JoinedEventItem).id
        }
        // Items without an id are ignored, and a null handler turns the click into a no-op.
        if (id != null) {
            handler?.invoke(id)
        }
    }
}
