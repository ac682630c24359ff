/*
 * Lays out the city-picker sheet body: a title, then an area whose height comes from the space the
 * sheet offers. In that area a vertical city carousel fades in while visibleState is true, and a
 * divider fades in while it is false. Both fades sit in one fixed-height Box and read the same
 * state, so flipping it crossfades between carousel and divider without changing the sheet's size.
 * The selected index and callback pass straight through to CityPickerSheetVisibilityContent.
 */
package com.zalvazo.notapp.features.patogh.presentation.ui.parts

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.home.settings.AppCity
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.patogh_choose_city
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun CityPickerSheetContent(
    visibleState: MutableState<Boolean>,
    cities: List<AppCity>,
    selectedIndex: Int,
    onCitySelected: (Int) -> Unit,
) {
    val cardHeight = 178.dp
    // Negative offset handed to the carousel as its topOffset.
    val topOffset = (-80).dp
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(Res.string.patogh_choose_city),
            modifier = Modifier.padding(horizontal = 24.dp),
            style = MaterialTheme.typography.titleMedium,
        )
        BoxWithConstraints(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Carousel height: at least one card, at most 2.3 cards
            val maxExpandedHeight = cardHeight * 2.3f
            // Unbounded height falls back to 2.3 cards (409.4dp); otherwise 48dp is held back but
            // never below one card. With maxHeight 300dp that gives 252dp, and with 200dp it gives
            // max(152, 178) = 178dp.
            val availableHeight = if (maxHeight == Dp.Infinity) maxExpandedHeight else maxOf(maxHeight - 48.dp, cardHeight)
            // Caps the bounded case at 2.3 cards, so maxHeight 600dp still yields 409.4dp.
            val expandedHeight = minOf(maxExpandedHeight, availableHeight)
            Box(
                modifier = Modifier.fillMaxWidth().height(expandedHeight),
                contentAlignment = Alignment.Center,
            ) {
                androidx.compose.animation.AnimatedVisibility(
                    visible = visibleState.value,
                    enter = fadeIn(animationSpec = tween(220)),
                    exit = fadeOut(animationSpec = tween(120)),
                    content = {
                        CityPickerSheetVisibilityContent(
                            cities = cities,
                            contentHeight = expandedHeight,
                            itemHeight = cardHeight,
                            topOffset = topOffset,
                            selectedIndex = selectedIndex,
                            onCitySelected = onCitySelected,
                        )
                    },
                )
                // Mirror of the carousel block: the divider enters in 120ms and leaves in 160ms,
                // while the carousel enters in 220ms and leaves in 120ms, so the two overlap
                // briefly during a switch.
                androidx.compose.animation.AnimatedVisibility(
                    visible = !visibleState.value,
                    enter = fadeIn(animationSpec = tween(120)),
                    exit = fadeOut(animationSpec = tween(160)),
                    content = {
                        HorizontalDivider(modifier = Modifier.fillMaxWidth())
                    },
                )
            }
        }
    }
}
