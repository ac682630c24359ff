/*
 * Draws one row of a lazy list from a mixed item list, picking the card by kind: kind 0 casts the
 * row to an explore item, while any other kind casts it to a joined item and casts extra to the
 * joined component. Each click callback is wrapped in a ClickHandler remembered per onClick, so
 * the card keeps the same handler across recompositions.
 */
package com.zalvazo.notapp.features.event.presentation.explore.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.explore.card.ExploreEventsCard
import com.zalvazo.notapp.features.event.presentation.joined.component.EventJoinedComponent
import com.zalvazo.notapp.features.event.presentation.joined.ui.EventJoinedRefreshAction
import com.zalvazo.notapp.features.event.presentation.joined.ui.parts.JoinedEventCard
import app.events.ExploreEventItem
import app.events.JoinedEventItem

// Content of one indexed list item; kind 0 shows an explore event, any other kind a joined event.
class ItemContent(
    private val items: List<Any>,
    private val onClick: ((Long) -> Unit)?,
    private val extra: Any,
    private val kind: Int,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // index must be within items and the item must match kind, or the lookup or cast
                // throws.
                val item = items[index] as ExploreEventItem
                val clickHandler = remember(onClick) { ClickHandler(onClick, 0) }
                ExploreEventsCard(
                    item,
                    Modifier,
                    clickHandler,
                )
            }
            else -> {
                // For joined rows extra must be the joined component, or this cast throws.
                val joinedComponent = extra as EventJoinedComponent
                val item = items[index] as JoinedEventItem
                val id = item.id
                // A joined item without an id renders nothing, leaving an empty row.
                if (id != null) {
                    val clickHandler = remember(onClick) { ClickHandler(onClick, 1) }
                    val refreshAction = remember(joinedComponent) { EventJoinedRefreshAction(joinedComponent, 1) }
                    JoinedEventCard(
                        item,
                        Modifier.fillMaxWidth(),
                        clickHandler,
                        { refreshAction() },
                    )
                }
            }
        }
    }
}
