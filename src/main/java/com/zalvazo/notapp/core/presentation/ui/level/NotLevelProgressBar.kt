/*
 * Shows a level bar: a names row, a clipped track with an animated fill and dividers, and a
 * followers row, all given the same level and items. The fill fraction is recomputed only when the
 * level or items change. Items ordered by id get equal segments, and the segment holding the level
 * fills in proportion to where the level sits between that item's bounds. A large or open last
 * segment shows half full instead. The rows receive the items ordered by maxFollowers.
 */
package com.zalvazo.notapp.core.presentation.ui.level

import profilemodel.AccountInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import levels.maxFollowerBound
import levels.minFollowerBound
import app.theme2.appColors

/**
 * Progress bar over the thresholds of [items]. Each item takes an equal segment of the bar and
 * [level] fills the segment it falls into proportionally. An open or much larger last segment
 * is shown half filled once [level] reaches it.
 * */
@Composable
fun NotLevelProgressBar(
    modifier: Modifier = Modifier,
    level: Int,
    items: List<AccountInfo>
) {
    // The parameter is shadowed by its sorted copy; with no items nothing is composed.
    val items = remember(items) { items.sortedBy(AccountInfo::maxFollowers) }
    if (items.isEmpty()) return
    val progress = remember(level, items) {
        val itemsSortedById = items.sortedBy(AccountInfo::id)
        val segmentSize = (1f / itemsSortedById.size)
        val firstLevel = itemsSortedById.first()
        val lastLevel = itemsSortedById.last()
        // At or below the first item's lower bound the bar is empty.
        if (level <= firstLevel.minFollowerBound) return@remember 0f
        // This is null when there is a single item, so only the first two tests can patch it. The
        // positive check keeps the ratio from dividing by zero.
        val previousLevelToLast = itemsSortedById.getOrNull(itemsSortedById.lastIndex - 1)
        // The last segment counts as patched when it is open-ended, spans at least 500,000, or its
        // maxFollowerBound is at least ten times the previous item's positive maxFollowerBound.
        val lastSegmentPatch =
            lastLevel.maxFollowers == null || (lastLevel.maxFollowerBound - lastLevel.minFollowerBound) >= 500_000 || previousLevelToLast?.maxFollowerBound?.takeIf { it > 0 }
                ?.toFloat()
                ?.let { lastLevel.maxFollowerBound.toFloat() / it }
                .let { it != null && it >= 10 }

        // Example with four items: segmentSize is 0.25, so a patched last segment reached by the
        // level gives 0.25 * 3 + 0.125 = 0.875.
        if (lastSegmentPatch && level >= lastLevel.minFollowerBound) return@remember (segmentSize * (itemsSortedById.lastIndex) + (segmentSize * 0.5f))
            .coerceIn(0f, 1f)
        else if (!lastSegmentPatch && level >= lastLevel.maxFollowerBound) return@remember 1f

        // A level past every maxFollowerBound falls into the last segment.
        val segmentIndex =
            (itemsSortedById.indexOfFirst { level < it.maxFollowerBound }).takeIf { it != -1 }
                ?: itemsSortedById.lastIndex
        val lastPatched = itemsSortedById[segmentIndex]
        // next is never below min + 1, so an item with equal bounds does not divide by zero.
        // Example: four items, index 1 with bounds 100 and 300, level 200 gives 0.5, then 0.25 *
        // 0.5 + 0.25 = 0.375.
        return@remember (lastPatched.minFollowerBound + 1).coerceAtLeast(lastPatched.maxFollowerBound)
            .let { next ->
                (level - lastPatched.minFollowerBound) / (next - lastPatched.minFollowerBound).toFloat()
            }
            .coerceIn(0f, 1f).let {
                val fill = segmentSize * it + (segmentIndex * segmentSize)
                fill.coerceIn(0f, 1f)
            }
    }
    val progressStart = MaterialTheme.appColors.progressStart
    val progressEnd = MaterialTheme.appColors.progressEnd
    // The list is rebuilt only when the theme colours change.
    val gradientColors = remember(progressStart, progressEnd) {
        listOf(progressStart, progressEnd)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LevelNamesRow(currentLevel = level, levels = items, modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp))
        val trackColor = MaterialTheme.appColors.trackColor
        // The track is solid for its first 80% and fades to transparent at the right end.
        val trackBrush = remember(trackColor) {
            Brush.horizontalGradient(
                0f to trackColor,
                .8f to trackColor,
                1f to trackColor.copy(alpha = 0f),
            )
        }
        // The rounded clip also trims the fill drawn inside. The dividers, composed after the
        // track, draw on top of it.
        Box(
            modifier = Modifier.padding(top = 8.dp).height(24.dp).fillMaxWidth()
                .clip(RoundedCornerShape(24.dp))
                .background(trackBrush),
            contentAlignment = Alignment.TopStart,
        ) {
            LevelProgressTrack(progress, gradientColors)
            LevelDividersRow(levels = items, currentLevel = level, modifier = Modifier)
        }
        FollowersRow(level, items, Modifier.padding(horizontal = 4.dp))
    }
}
