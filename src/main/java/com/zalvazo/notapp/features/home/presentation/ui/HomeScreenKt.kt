package com.zalvazo.notapp.features.home.presentation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.navigation.ComponentContextKey
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.features.home.presentation.component.HomeComponent
import kotlinx.coroutines.delay

@Composable
fun HomeScreen(component: HomeComponent) {
    val uiState by component.uiState.subscribeAsState()
    val listState = rememberLazyListState()
    // Held here rather than per item, so carousel state outlives items scrolled out of
    // composition.
    val sectionStates = remember { mutableStateMapOf<String, CarouselState>() }
    val transitionSettled = remember { mutableStateOf(false) }
    val showFirstEntryLoading = uiState.shouldShowInitialLoading
    val localAppBarStack = ComponentContextKey.local.current
    // A missing name becomes an empty string for the app bar.
    val userName = uiState.userName ?: ""
    val userImageUrl = uiState.userImageUrl

    // A new name or image removes the current home app bar and pushes a fresh one.
    DisposableEffect(userName, userImageUrl) {
        // Captured so onDispose removes from the same stack it pushed to.
        val appBarStack = localAppBarStack
        appBarStack.push(AppComponent.HomeAppBar(userName, userImageUrl, component))
        onDispose {
            appBarStack.removeUntilClass<AppComponent.HomeAppBar>()
        }
    }

    // Entrance animations start only after the screen transition has had time to finish.
    LaunchedEffect(Unit) {
        transitionSettled.value = false
        delay(220)
        transitionSettled.value = true
    }

    // Runs again whenever loading or section presence flips. With no sections the loader stays
    // until data arrives. Once sections exist, it stays 900 ms longer before the component is told
    // it was shown.
    LaunchedEffect(showFirstEntryLoading, uiState.sections.isNotEmpty()) {
        if (showFirstEntryLoading && uiState.sections.isNotEmpty()) {
            delay(900)
            component.onInitialLoadingShown()
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(top = 16.dp, bottom = 118.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // While loading the list has zero items, so only the overlay is visible. Stable keys
            // keep item state with its section when sections reorder. TopMediaRow and PosterRow
            // share a content type so their compositions can be reused for each other.
            items(
                count = if (showFirstEntryLoading) 0 else uiState.displaySections.size,
                key = { index -> uiState.displaySections[index].key },
                contentType = { index ->
                    when (uiState.displaySections[index]) {
                        is HomeSection.RoutineProgress -> "routine-progress"
                        is HomeSection.TopMediaRow,
                        is HomeSection.PosterRow -> "media-row"
                        is HomeSection.MusicRow -> "music-row"
                        is HomeSection.CompactHighlights -> "compact-highlights"
                        is HomeSection.EditorialFocus -> "editorial-focus"
                        is HomeSection.SummaryBand -> "summary-band"
                        is HomeSection.Story -> "story"
                    }
                },
            ) { index ->
                HomeSectionCard(
                    section = uiState.displaySections[index],
                    component = component,
                    carouselStates = sectionStates,
                    showEntranceAnimation = transitionSettled.value,
                )
            }
        }
        AnimatedVisibility(
            visible = showFirstEntryLoading,
            modifier = Modifier
                .align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            HomeLoadingState()
        }
    }
}
