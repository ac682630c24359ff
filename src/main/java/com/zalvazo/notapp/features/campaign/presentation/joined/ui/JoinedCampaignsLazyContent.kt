/*
 * Adds the joined campaign cards to a lazy list, plus a trailing loading indicator while more
 * items load. Each card reads the current level from uiState when tapped.
 */
package com.zalvazo.notapp.features.campaign.presentation.joined.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.campaign.card.MyCampaignCardItem
import event.state.JoinedUiState
import unnamed.NotLoadingIndicator

fun LazyListScope.JoinedCampaignsLazyContent(
    uiState: State<JoinedUiState>,
    borderColor: Color,
    onOpen: (CampaignId, Int?) -> Unit,
) {
    // Keys come from hashCode, and equal items share a hash code, so removing equal items keeps
    // them from producing the duplicate keys that lazy lists reject.
    val items = uiState.value.items.distinct()
    // Items without an id ignore taps, because the click handler only calls onOpen when id is
    // non-null.
    items(
        items = items,
        key = { item -> item.hashCode() }
    ) { item ->
        // A tap opens the joined campaign's detail, with the user's level as the list reported it.
        MyCampaignCardItem(
            item = item,
            modifier = Modifier.fillMaxWidth()
                .border(0.3.dp, borderColor, RoundedCornerShape(12.dp))
                .clickable { item.id?.let { onOpen(it, uiState.value.currentLevel?.sequence) } }
                .padding(24.dp),
            onClickFirstIcon = null,
            onClickSecond = null,
        )
    }

    // The indicator checks the raw item list, so it never shows below an empty list, where the
    // full-screen states apply instead.
    if (uiState.value.isLoadingMore && uiState.value.items.isNotEmpty()) {
        item {
            NotLoadingIndicator()
        }
    }
}
