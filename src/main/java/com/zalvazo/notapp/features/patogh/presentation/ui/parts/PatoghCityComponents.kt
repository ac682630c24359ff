/*
 * Draws one city card whose clip shape and shadow follow a progress value, and shows a bottom
 * sheet for picking a city. Each card reads the city status: ACTIVE makes it clickable, SOON greys
 * the image and adds a tilted badge, and any other status leaves it full-colour but not clickable.
 * A highlight is added to the image, badge and title only while the card is small and
 * selectedIndex is above zero. The sheet owns a visibility flag that it clears and then sets again
 * 220 ms later whenever the city list or the selection changes. It passes that flag to
 * CityPickerSheetContent.
 */
package com.zalvazo.notapp.features.patogh.presentation.ui.parts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import com.zalvazo.notapp.core.presentation.ui.NotIconWithText
import app.ui.modifier.cardDropShadow
import app.util.highlightModifier
import app.home.settings.AppCity
import kotlinx.coroutines.delay
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.location_pin_filled
import not.composeapp.generated.resources.seen_circle_state
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.Image

@Composable
internal fun PatoghCityCard(
    city: AppCity,
    progress: Float,
    selectedIndex: Int,
    onClick: () -> Unit
) {
    // Below 0.35 the card counts as small, which doubles the shadow offset from 8dp to 16dp and
    // allows the highlight.
    val isSmall = progress < 0.35f
    val density = LocalDensity.current
    // Progress is scaled by 1.4 and capped, so the reveal finishes at about 0.714. For example,
    // progress 0.5 gives 0.7, and the reveal offset becomes 0.7 × 16dp = 11.2dp in pixels.
    val revealProgress = (progress * 1.4f).coerceIn(0f, 1f)
    val revealOffset = lerp(0f, with(density) { 16.dp.toPx() }, revealProgress)
    val cornerOffsetPx = with(density) { 20.dp.toPx() }
    val cardShape = remember { RoundedCornerShape(20.dp) }
    // The shape is keyed on both pixel offsets, so it is rebuilt only when progress or density
    // changes them.
    val composedShape = remember(revealOffset, cornerOffsetPx) {
        TrapezoidShape(revealOffset, cornerOffsetPx)
    }
    // Statuses are matched without regard to case.
    val soon = city.status.equals("SOON", ignoreCase = true)
    val active = city.status.equals("ACTIVE", ignoreCase = true)
    // Cities that are not open yet are shown desaturated
    val soonFilter = remember(soon) {
        // A null filter leaves the image in its own colours.
        if (!soon) return@remember null
        // A saturation of zero turns the image to greyscale.
        val matrix = ColorMatrix().apply { setToSaturation(0f) }
        ColorFilter.colorMatrix(matrix)
    }
    val shadowOffsetY = if (isSmall) 16.dp else 8.dp
    // Two drop shadows on the same shape and offset are stacked, and they differ only in radius.
    val cardModifier = Modifier
        .fillMaxSize()
        .cardDropShadow(
            shape = cardShape,
            radius = (-16).dp,
            offsetY = shadowOffsetY,
            color = Color.Black
        )
        .cardDropShadow(
            shape = cardShape,
            radius = 12.dp,
            offsetY = shadowOffsetY,
            color = Color.Black
        )

    // The shadow follows the fixed rounded shape, while the inner box clips the content and click
    // area to the trapezoid.
    Box(modifier = cardModifier) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .clip(composedShape)
                .clickable(enabled = active, onClick = onClick)
        ) {
            AsyncImage(
                model = city.image,
                contentDescription = city.name,
                contentScale = ContentScale.Crop,
                colorFilter = soonFilter,
                imageLoader = SingletonImageLoader.get(LocalPlatformContext.current),
                modifier = Modifier
                    .matchParentSize()
                    .then(
                        if (selectedIndex > 0 && isSmall) {
                            // A selectedIndex of zero or less never highlights, and the same
                            // condition is repeated for the badge and the title.
                            highlightModifier(Modifier, selectedIndex)
                        } else {
                            Modifier
                        }
                    )
            )
            // A 28% black layer covers the image and sits beneath the badge and the title.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color.Black.copy(alpha = 0.28f))
            )
            // The badge is turned 340°, which leaves it tilted 20° counterclockwise.
            if (soon) {
                Image(
                    painter = painterResource(Res.drawable.seen_circle_state),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .rotate(340f)
                        .then(
                            if (selectedIndex > 0 && isSmall) {
                                highlightModifier(Modifier, selectedIndex)
                            } else {
                                Modifier
                            }
                        )
                )
            }
            NotIconWithText(
                icon = Res.drawable.location_pin_filled,
                text = city.name,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 20.dp, top = 16.dp)
                    .then(
                        if (selectedIndex > 0 && isSmall) {
                            highlightModifier(Modifier, selectedIndex)
                        } else {
                            Modifier
                        }
                    ),
                iconColor = MaterialTheme.colorScheme.primary,
                textStyle = MaterialTheme.typography.titleMedium,
                textColor = Color.White,
                iconSize = 18.dp,
                iconCornerRadius = 8.dp
            )
        }
    }
}

@Composable
internal fun PatoghCityPickerSheet(
    cities: List<AppCity>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    val showCarousel = remember { mutableStateOf(false) }
    // A change to either key cancels the running effect, so the 220 ms wait starts over and the
    // carousel stays hidden until it completes.
    LaunchedEffect(cities, selectedIndex) {
        showCarousel.value = false
        delay(220)
        showCarousel.value = true
    }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp),
        containerColor = MaterialTheme.colorScheme.background,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        // The MutableState itself is passed rather than its value, so the content sees the flag
        // flip after the delay.
        CityPickerSheetContent(
            visibleState = showCarousel,
            cities = cities,
            selectedIndex = selectedIndex,
            onCitySelected = onSelect
        )
    }
}
