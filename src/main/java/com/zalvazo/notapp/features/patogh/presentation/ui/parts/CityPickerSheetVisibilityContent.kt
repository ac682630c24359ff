/*
 * Fills the picker area with a VerticalCenteredHeroCarousel of cities. It passes the sizes from
 * CityPickerSheetContent plus fixed tuning values positionally, keys items by each city's slug,
 * and draws each one as a PatoghCityCard. As an AnimatedVisibilityScope extension, it can only be
 * called inside an AnimatedVisibility content block.
 */
package com.zalvazo.notapp.features.patogh.presentation.ui.parts

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.home.settings.AppCity
import com.zalvazo.notapp.core.presentation.ui.VerticalCenteredHeroCarousel

/**
 * The tapped card's index is found with indexOf, which returns the first equal entry in cities, so
 * duplicate equal cities all report the first position.
 */
@Composable
fun AnimatedVisibilityScope.CityPickerSheetVisibilityContent(
    cities: List<AppCity>,
    contentHeight: Dp,
    itemHeight: Dp,
    topOffset: Dp,
    selectedIndex: Int,
    onCitySelected: (Int) -> Unit,
) =
    VerticalCenteredHeroCarousel(
        cities,
        Modifier
            .fillMaxWidth()
            .height(contentHeight),
        0.dp,
        itemHeight,
        topOffset,
        0.9f,
        1.0f,
        1.0f,
        0.9f,
        14f,
        0.2f,
        selectedIndex,
        true,
        0.dp,
        8,
        PaddingValues(horizontal = 24.dp, vertical = 0.dp),
        { it.slug },
    ) { city, fraction, step ->
        // The city-row body: the card reports the tapped city's index.
        PatoghCityCard(city, fraction, step) { onCitySelected(cities.indexOf(city)) }
    }
