/*
 * Draws one carousel slot whose scale, alpha, vertical shift, draw order and step count follow how
 * far its center sits from the viewport center. HeroCarouselListContent creates it and calls it
 * per index, and itemContent receives the item, the 0 to 1 fraction and the step.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.zIndex
import kotlin.math.abs
import kotlin.math.roundToInt

class HeroCarouselItemContent(
    val items: List<Any?>,
    val listState: LazyListState,
    val startScale: Float,
    val endScale: Float,
    val minScale: Float,
    val offsetScale: Float,
    val minAlpha: Float,
    val maxZIndex: Int,
    val itemHeight: Dp,
    val density: Density,
    val itemContent: @Composable (Any?, Float, Int) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        if (items.isEmpty()) return
        // Indices wrap modulo items.size, so more slots than items cycle through the list; the
        // empty check above prevents division by zero.
        val item = items[index % items.size]
        val layoutInfo = listState.layoutInfo
        val viewportSize = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset
        val viewportCenter = viewportSize / 2 + layoutInfo.viewportStartOffset
        val itemInfo = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
        // distance of the item's center from the viewport's center
        val distance = if (itemInfo != null) {
            abs(viewportCenter - (itemInfo.size / 2 + itemInfo.offset))
        } else {
            // An index that is not currently visible counts as a full viewport away, so its
            // fraction becomes 1.
            viewportSize
        }
        val itemSize = itemInfo?.size ?: viewportSize
        // Example: a viewport from 0 to 1000 has center 500; an item of size 200 at offset 300 has
        // center 400, so distance is 100 and fraction is 0.5.
        val fraction = (distance.toFloat() / itemSize.coerceAtLeast(1)).coerceIn(0f, 1f)
        val scale = lerp(startScale, endScale, fraction)
        val itemAlpha = lerp(1f, minScale, fraction)
        val horizontalScale = lerp(1f, offsetScale, fraction) * scale
        val offset = lerp(0f, minAlpha, fraction)
        val zIndex = 1f - fraction
        // Fraction 0 is the centered item, drawn on top; with maxZIndex 4 and fraction 0.5 the
        // step is 2, and a maxZIndex of 0 or below gives 0.
        val step = if (maxZIndex > 0) (maxZIndex * fraction).roundToInt() else 0
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight)
                .zIndex(zIndex)
                .graphicsLayer {
                    scaleX = horizontalScale
                    scaleY = scale
                    alpha = itemAlpha
                    translationY = with(density) { offset.dp.toPx() }
                }
        ) {
            itemContent(item, fraction, step)
        }
    }
}
