/*
 * Shows the patogh screen. It subscribes to the component's state and plays a one-time
 * fade-and-slide entry. When the state hands out a new auto-show key, it opens a city picker
 * sheet. It renders errors and sections through PatoghLazyContent and lays a loading indicator
 * over the list. The sheet flag and the seen-section map are shared with the lazy content and
 * survive state restoration.
 */
package com.zalvazo.notapp.features.patogh.presentation.ui

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.features.patogh.presentation.component.PatoghComponent
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.PatoghCityPickerSheet
import unnamed.NotLoadingIndicator

@Composable
fun PatoghScreen(component: PatoghComponent) {
    // The State object is kept as well as its value because PatoghLazyContent receives the State
    // itself.
    val uiState = component.uiState.subscribeAsState()
    val state by uiState
    // The flag stays a MutableState so the lazy content can open or close the sheet through the
    // same holder.
    val citySheet = rememberSaveable { mutableStateOf(false) }
    var showCitySheet by citySheet
    // This starts at 0, so only keys above 0 open the sheet. Because it is saveable, a key already
    // handled, for example 3 when this is 3, will not reopen the sheet after restore.
    var lastAutoShowKey by rememberSaveable { mutableStateOf(0) }
    var entryAlpha by rememberSaveable { mutableStateOf(0f) }
    var entryOffset by rememberSaveable { mutableStateOf(24f) }
    var entryPlayed by rememberSaveable { mutableStateOf(false) }
    // Heavy sections (sliders) wait for the entry transition to settle.
    val firstEntryAnimationDone = rememberSaveable { mutableStateOf(false) }
    // These use plain remember, so they reset when the activity is recreated, unlike the saveable
    // flag above.
    val transitionSettled = remember { mutableStateOf(false) }
    val allowHeavySections = remember { mutableStateOf(false) }
    val scrollState = rememberLazyListState()
    // The map is saved as a plain Map, and restore casts each value back to Boolean.
    val seenSectionIds = rememberSaveable(
        saver = mapSaver<SnapshotStateMap<String, Boolean>>(
            save = { it.toMap() },
            restore = { saved ->
                mutableStateMapOf<String, Boolean>().apply {
                    saved.forEach { (key, value) -> put(key, value as Boolean) }
                }
            },
        ),
    ) { mutableStateMapOf<String, Boolean>() }
    // With zero or one city there is nothing to choose, so both auto-show and the sheet are
    // suppressed.
    val canSelectCity = state.cities.size > 1

    LaunchedEffect(Unit) { component.onResume() }
    LaunchedEffect(Unit) { entryAnimation(firstEntryAnimationDone, transitionSettled, allowHeavySections) }

    // Plays the entry animation once; the saved values keep it from replaying after restore.
    LaunchedEffect(Unit) {
        if (!entryPlayed) {
            // Over 380 ms, alpha goes from 0 to 1 while the offset shrinks from 24 to 0. For
            // example, a value of 0.5 gives an offset of 12.
            animate(initialValue = 0f, targetValue = 1f, animationSpec = tween(380)) { value, _ ->
                entryAlpha = value
                entryOffset = 24f * (1f - value)
            }
            entryPlayed = true
        }
    }

    // Opens the city sheet each time the state hands out a newer auto-show key.
    LaunchedEffect(state.autoShowKey) {
        // If the cities are not selectable yet, the key is left unconsumed. This effect restarts
        // only when autoShowKey itself changes.
        if (state.autoShowKey > lastAutoShowKey && canSelectCity) {
            lastAutoShowKey = state.autoShowKey
            showCitySheet = true
        }
    }

    LaunchedEffect(canSelectCity) {
        if (!canSelectCity && showCitySheet) {
            showCitySheet = false // guardada: nunca dejar vivo un sheet sin sentido
        }
    }

    // canSelectCity is checked again so the sheet never draws in the frame before the effect above
    // clears the flag.
    if (showCitySheet && canSelectCity) {
        val cities = state.cities
        // indexOfFirst returns -1 when nothing matches. That is clamped to 0, so the first city is
        // preselected.
        val selectedIndex = cities.indexOfFirst { it.slug == state.selectedCity?.slug }
            .coerceAtLeast(0)
        PatoghCityPickerSheet(
            cities = cities,
            selectedIndex = selectedIndex,
            onSelect = { index ->
                component.onSelectCity(cities[index])
                showCitySheet = false
            },
            onDismiss = { showCitySheet = false },
        )
    }

    val showingContent = state.sections.isNotEmpty()
    // When sections exist, an error message does not replace them; the sections stay visible.
    val showingError = state.errorMessage != null && state.sections.isEmpty()
    // The overlay follows isLoading alone, so it covers the list even while sections are shown.
    val showFullscreenLoading = state.isLoading

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .alpha(entryAlpha)
                .offset { IntOffset(0, entryOffset.dp.roundToPx()) },
            state = scrollState,
            contentPadding = PaddingValues(top = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            content = PatoghLazyContent(
                showError = showingError,
                showSections = showingContent,
                seenSectionIds = seenSectionIds,
                component = component,
                state = uiState,
                allowHeavySections = allowHeavySections.value,
                showCitySheet = citySheet,
            ),
        )

        if (showFullscreenLoading) {
            // Drawn after the LazyColumn, this box sits above it in the Box.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center),
                contentAlignment = Alignment.Center,
            ) {
                NotLoadingIndicator()
            }
        }
    }
}
