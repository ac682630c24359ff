/*
 * Draws one home feature-row section as a horizontally scrolling row of cards, 24dp in from each
 * side and spaced by CardSpacing. Each card is drawn by FeatureRowCardContent with a 56dp image.
 */
@file:JvmName("FeatureRows")

package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.home2.FeatureRowSection
import app.home2.HomeFeatureRowItem

/** A row of feature icons with their titles; a disabled feature is dimmed and takes no tap. */
@Composable
fun HomeFeatureRowSection(
    section: FeatureRowSection,
    onClick: (HomeFeatureRowItem) -> Unit,
) {
    // An empty section draws nothing, so it leaves no blank row.
    if (section.items.isEmpty()) return
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(CardSpacing),
    ) {
        // Keyed by item id, which must be unique within a section, because lazy lists reject
        // repeated keys.
        items(items = section.items, key = { it.id }) { item ->
            Box(
                modifier = Modifier
                    .alpha(if (item.isEnabled) 1f else 0.5f)
                    .clickable(enabled = item.isEnabled) { onClick(item) },
            ) {
                FeatureRowCardContent(item, imageSize = 56.dp)
            }
        }
    }
}
