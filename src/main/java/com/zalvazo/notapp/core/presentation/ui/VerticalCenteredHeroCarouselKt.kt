package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Most parameters are forwarded to HeroCarouselContent unchanged. aspectRatio defaults to 16f /
 * 9f, about 1.78, and itemSpacing defaults to 0.dp.
 */
@Composable
fun VerticalCenteredHeroCarousel(
    items: List<PatoghHomeImageSliderModel>,
    modifier: Modifier = Modifier,
    aspectRatio: Float = 16f / 9f,
    itemWidth: Float,
    maxScale: Float,
    minAlpha: Float,
    itemScale: Float,
    pageSpacing: Float,
    pageOffset: Float,
    pageOffsetFraction: Float,
    peekFraction: Float,
    itemCount: Int,
    autoScroll: Boolean,
    itemSpacing: Dp = 0.dp,
    initialPage: Int,
    contentPadding: PaddingValues,
    onItemClick: (PatoghHomeImageSliderModel) -> Unit,
    itemContent: @Composable (
        model: PatoghHomeImageSliderModel,
        index: Int,
        modifier: Modifier
    ) -> Unit
) {
    // Layout direction and density are read here from composition locals and passed down as plain
    // values.
    val layoutDirection = LocalLayoutDirection.current
    val density = LocalDensity.current
    // BoxWithConstraints composes its content during layout, once the incoming constraints are
    // known.
    BoxWithConstraints(
        modifier = modifier
    ) {
        HeroCarouselContent(
            itemWidth = itemWidth,
            aspectRatio = aspectRatio,
            peekFraction = peekFraction,
            items = items,
            itemCount = itemCount,
            contentPadding = contentPadding,
            layoutDirection = layoutDirection,
            autoScroll = autoScroll,
            itemSpacing = itemSpacing,
            maxScale = maxScale,
            onItemClick = onItemClick,
            itemScale = itemScale,
            minAlpha = minAlpha,
            pageSpacing = pageSpacing,
            pageOffset = pageOffset,
            pageOffsetFraction = pageOffsetFraction,
            initialPage = initialPage,
            density = density,
            itemContent = itemContent
        )
    }
}
