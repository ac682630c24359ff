/*
 * Shows a home image slider section once the aspect ratio of its first image is known. Until then,
 * a fixed-height placeholder is shown while a hidden probe loads that image, and a fade then
 * switches to a single card or to a looping pager with a page indicator. The pager has
 * Int.MAX_VALUE pages and maps each page to an item by modulo. Auto-advance is driven by a counter
 * that goes up each time scrolling stops, which restarts the delayed scroll effect.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

import app.home2.HomeImageSliderItem
import app.home2.ImageSliderSection
import com.zalvazo.notapp.core.presentation.ui.clipToShape
import ui.image.NotAsyncImageWithRatioLoader

val sliderColors = listOf(
    "8541FF", "FF3D71", "00C389", "0091FF", "FFAA00", "FF5E3A", "34C759"
)

@Composable
internal fun HomeImageSliderSection(
    section: ImageSliderSection,
    onItemClick: (HomeImageSliderItem) -> Unit,
) {
    val items = section.items
    // An empty section renders nothing, which also keeps items.first() and the modulo by count
    // below from failing.
    if (items.isEmpty()) return
    val singleItem = items.size == 1
    // Both states are keyed on the section id, so a new section probes again, starting from the
    // 16:9 default.
    val ratio = remember(section.id) { mutableFloatStateOf(16f / 9f) }
    val loadedToPreview = remember(section.id) { mutableStateOf(false) }
    val sliderHeight = 130.dp

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        AnimatedContent(
            targetState = loadedToPreview.value,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "home_slider_ready",
        ) { isLoaded ->
            if (!isLoaded) {
                SliderLoadingPlaceholder(sliderHeight)
            } else if (singleItem) {
                SingleSlideContent(items.first(), onItemClick, ratio.floatValue)
            } else {
                SliderContent(items, onItemClick, ratio.floatValue)
            }
        }
    }

    // Loads the first image invisibly to learn its aspect ratio before showing the slider.
    if (!loadedToPreview.value) {
        // Setting the flag removes the probe from composition and starts the fade to the slider.
        SliderRatioProbe(items.first()) { loadedRatio ->
            ratio.floatValue = loadedRatio
            loadedToPreview.value = true
        }
    }
}

@Composable
private fun SingleSlideContent(
    item: HomeImageSliderItem,
    onItemClick: (HomeImageSliderItem) -> Unit,
    ratio: Float,
) {
    HomeImageSliderItemCard(item, onItemClick, cornerRadius = 0.dp, ratio = ratio)
}

@Composable
private fun SliderContent(
    items: List<HomeImageSliderItem>,
    onItemClick: (HomeImageSliderItem) -> Unit,
    ratio: Float,
) {
    // Every change to this counter relaunches the auto-scroll effect below.
    val scrollEndCount = remember(items) { mutableIntStateOf(0) }
    val dragging = remember(items) { mutableStateOf(false) }
    val count = items.size
    // Start in the middle of a virtually endless pager, aligned to the first item.
    val initialPage = remember(count) {
        val basePage = Int.MAX_VALUE / 2
        // Subtracting the remainder makes the start page a multiple of count, so it maps to item
        // 0: with count 4, 1073741823 - 3 = 1073741820.
        basePage - basePage % count
    }
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { Int.MAX_VALUE })
    val currentIndex = remember(count) {
        // The indicator reads only the wrapped index, so it recomposes only when that index
        // changes.
        derivedStateOf { pagerState.currentPage % count }
    }

    val autoScrollDelay = 32.dp
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio),
            pageSpacing = 4.dp,
        ) { page ->
            val actualPage = page % count
            HomeImageSliderItemCard(items[actualPage], onItemClick, ratio = ratio)
        }
        HomeSliderIndicator(
            modifier = Modifier.align(Alignment.BottomCenter),
            total = count,
            page = currentIndex.value
        )
    }

    LaunchedEffect(pagerState) {
        // Each stop, whether from a swipe or from the auto-scroll animation itself, bumps the
        // counter after 100 ms, which keeps the auto-advance loop going and delays it after a user
        // swipe.
        snapshotFlow { pagerState.isScrollInProgress }.collect { scrolling ->
            if (scrolling) {
                dragging.value = true
            } else {
                dragging.value = false
                delay(100)
                scrollEndCount.intValue++
            }
        }
    }

    // Keyed on the counter, so a new stop cancels a pending delay and starts the wait over.
    LaunchedEffect(scrollEndCount.intValue, count) {
        // A count of zero means no scroll has ended yet, so the first advance comes after 60 ms,
        // and later ones after 3 seconds.
        val scrollDelay = if (scrollEndCount.intValue == 0) 60L else 3_000L
        delay(scrollDelay)
        // Moves ahead one virtual page, and the modulo mapping wraps the last item around to the
        // first.
        pagerState.animateScrollToPage(
            page = pagerState.currentPage + 1,
            animationSpec = tween(durationMillis = 1_200)
        )
    }
}

@Composable
private fun SliderLoadingPlaceholder(height: Dp) {
    // Reserves the slider height plus 16 dp of bottom padding while the ratio is unknown.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = 16.dp)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .clipToShape(RoundedCornerShape(0.dp))
        )
    }
}

@Composable
private fun SliderRatioProbe(item: HomeImageSliderItem, onRatioLoaded: (Float) -> Unit) {
    // A 1 dp, fully transparent image loads the ratio without being seen.
    NotAsyncImageWithRatioLoader(
        url = item.url,
        modifier = Modifier
            .size(1.dp)
            .alpha(0f),
        defaultRatio = 16f / 9f,
        cornerRadius = 0.dp,
        onRatioChange = onRatioLoaded
    )
}

@Composable
internal fun HomeImageSliderItemCard(
    item: HomeImageSliderItem,
    onItemClick: (HomeImageSliderItem) -> Unit,
    cornerRadius: Dp = 0.dp,
    ratio: Float,
) {
    // The same ratio goes in as both defaultRatio and ratio, and a tap anywhere on the card
    // reports its item.
    NotAsyncImageWithRatioLoader(
        url = item.url,
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onItemClick(item)
            },
        defaultRatio = ratio,
        cornerRadius = cornerRadius,
        ratio = ratio
    )
}
