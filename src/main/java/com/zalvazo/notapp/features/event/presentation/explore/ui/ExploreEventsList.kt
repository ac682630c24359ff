/*
 * Draws the explore tab's event list and its empty state. NotLazyColumn hands the caller's list
 * state, padding and arrangement to a LazyColumn and draws each row through ItemContent with kind
 * 0. exploreEmptyState shows a localized info card with the campaign icon, inset 24dp on both
 * sides.
 */
package com.zalvazo.notapp.features.event.presentation.explore.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.events.ExploreEventItem
import infocards.InfoNoActionCard
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.campaign
import not.composeapp.generated.resources.event_explore_empty_description
import not.composeapp.generated.resources.event_explore_empty_title
import org.jetbrains.compose.resources.stringResource

/** The explore list: one event card a row (ItemContent kind 0); a tap hands on the event's id. */
@Composable
fun NotLazyColumn(
    listState: LazyListState,
    items: List<ExploreEventItem>,
    key: (ExploreEventItem) -> Any,
    onClick: ((Long) -> Unit)?,
    onToggle: ((Long) -> Unit)?,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
) {
    // The scroll position lives in the caller's LazyListState, not here.
    LazyColumn(
        state = listState,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
    ) {
        // Rows are keyed by the caller's key function, so a row keeps its state when items move. A
        // null onToggle becomes a no-op, since ItemContent takes a non-null handler.
        items(items.size, key = { key(items[it]) }) { index ->
            ItemContent(items, onClick, onToggle ?: {}, 0).invoke(this, index)
        }
    }
}

/** Shown when the explore list came back empty. */
@Composable
fun exploreEmptyState() {
    InfoNoActionCard(
        title = stringResource(Res.string.event_explore_empty_title),
        subtitle = stringResource(Res.string.event_explore_empty_description),
        icon = Res.drawable.campaign,
        modifier = Modifier.padding(horizontal = 24.dp),
    )
}
