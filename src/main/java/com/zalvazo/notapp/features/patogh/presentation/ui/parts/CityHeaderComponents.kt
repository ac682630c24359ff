/*
 * Builds the city screen's header pieces: a top image held in a custom layout and a pill-shaped
 * card for picking a city. HeaderSlicedImage turns its dp sizes into whole pixels and hands them
 * to HeaderImageMeasurePolicy. That policy fixes the image to the given height and shifts it down
 * by the offset, inside a layout that fills the available space. PatoghCityHeader wraps the city
 * pill in a card that calls onSelectCity only while enabled.
 */
package com.zalvazo.notapp.features.patogh.presentation.ui.parts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.AbsoluteRoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import com.zalvazo.notapp.core.presentation.ui.NotClickablePurpleCard

@Composable
fun HeaderSlicedImage(
    imageUrl: String?,
    height: Dp,
    offset: Dp,
) {
    val density = LocalDensity.current
    val heightPx = with(density) { height.roundToPx() }
    val offsetPx = with(density) { offset.roundToPx() }
    // Keyed on the rounded pixel values, so a new policy object is built only when either size
    // changes, not on every recomposition.
    val measurePolicy = remember(heightPx, offsetPx) {
        HeaderImageMeasurePolicy(
            height = heightPx,
            offset = offsetPx,
        )
    }
    // The layout fills the whole area with the surface colour, while the image covers only
    // heightPx rows starting offsetPx down.
    Layout(
        content = {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                imageLoader = SingletonImageLoader.get(LocalPlatformContext.current),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )
        },
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
        measurePolicy = measurePolicy,
    )
}

@Composable
fun PatoghCityHeader(
    cityName: String,
    cityImageUrl: String?,
    enabled: Boolean,
    onSelectCity: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Diagonal corners pair up: top-left and bottom-right get 48dp rounding, the other two
        // only 4dp.
        val topPillShape = AbsoluteRoundedCornerShape(
            topLeft = 48.dp,
            topRight = 4.dp,
            bottomRight = 48.dp,
            bottomLeft = 4.dp,
        )
        // The card still receives taps when disabled; the onClick lambda just drops them unless
        // enabled is true.
        NotClickablePurpleCard(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            onClick = { if (enabled) onSelectCity() },
            shape = topPillShape,
            content = {
                PatoghCityHeaderPill(
                    cityName = cityName,
                    cityImageUrl = cityImageUrl,
                    enabled = enabled,
                )
            },
        )
    }
}
