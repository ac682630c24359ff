/*
 * Places HeroCarouselContent inside a BoxWithConstraints that takes the caller's modifier. It adds
 * the layout direction and density read from composition locals. Everything else reaches the
 * content unchanged.
 */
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
 * Most parameters are forwarded to HeroCarouselContent unchanged. The items are laid out in a
 * vertical list whose centred item is drawn largest; itemBuilder gets each item with its distance
 * from the centre (0 to 1) and a step derived from it.
 */
@Composable
fun <T> VerticalCenteredHeroCarousel(
    items: List<T>,
    modifier: Modifier = Modifier,
    pageSpacing: Dp,
    itemWidth: Dp,
    itemSpacing: Dp = 0.dp,
    minScale: Float,
    snapDistance: Float,
    visibleItems: Float,
    maxScale: Float,
    minAlpha: Float,
    pageOffsetFraction: Float,
    initialIndex: Int,
    nestedScrollEnabled: Boolean,
    itemScale: Dp,
    maxVisibleItems: Int,
    contentPadding: PaddingValues,
    itemContent: (T) -> Any,
    itemBuilder: @Composable (T, Float, Int) -> Unit
) {
    // These are read here, during composition, so HeroCarouselContent receives plain values, and a
    // change to either local recomposes this call.
    val layoutDirection = LocalLayoutDirection.current
    val density = LocalDensity.current
    // The modifier is given only to the box, so size and placement set by the caller apply to the
    // box and not directly to the carousel content.
    BoxWithConstraints(
        modifier = modifier
    ) {
        // The arguments are named, so their order here, which differs from the signature, has no
        // effect on which parameter receives each value.
        HeroCarouselContent(
            itemWidth = itemWidth,
            visibleItems = visibleItems,
            pageOffsetFraction = pageOffsetFraction,
            items = items,
            initialIndex = initialIndex,
            contentPadding = contentPadding,
            layoutDirection = layoutDirection,
            nestedScrollEnabled = nestedScrollEnabled,
            itemScale = itemScale,
            itemSpacing = itemSpacing,
            itemContent = itemContent,
            snapDistance = snapDistance,
            pageSpacing = pageSpacing,
            minScale = minScale,
            maxScale = maxScale,
            minAlpha = minAlpha,
            maxVisibleItems = maxVisibleItems,
            density = density,
            itemBuilder = itemBuilder
        )
    }
}
