@file:JvmName("HomeScreenKt")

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
import app.home.HomeStatus
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.features.home.presentation.component.HomeComponent
import com.zalvazo.notapp.features.home.presentation.ui.parts.HomeSectionRenderer
import com.zalvazo.notapp.features.home.presentation.ui.parts.HomeWalletSummaryCard
import com.zalvazo.notapp.features.home.presentation.ui.parts.SectionEnterOnce
import unnamed.NotLoadingIndicator
import kotlinx.coroutines.delay

@Composable
fun HomeScreen(component: HomeComponent) {
    val uiState by component.uiState.subscribeAsState()
    val listState = rememberLazyListState()
    // Held here rather than per item, so a section's entrance, once seen, outlives items scrolled
    // out of composition.
    val sectionStates = remember { mutableStateMapOf<String, Boolean>() }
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
            // The wallet snapshot leads the list; its tap opens the wallet tab.
            if (!showFirstEntryLoading) {
                item(key = "wallet") {
                    HomeWalletSummaryCard(uiState.walletInfo, component::onReloadSnapshot, component::onOpenWallet)
                }
            }
            // While loading the list has zero items, so only the overlay is visible. Stable keys
            // keep item state with its section when sections reorder. Sections of one kind share
            // a content type so their compositions can be reused for each other.
            items(
                count = if (showFirstEntryLoading) 0 else uiState.sections.size,
                key = { index -> uiState.sections[index].id },
                contentType = { index -> uiState.sections[index]::class },
            ) { index ->
                val section = uiState.sections[index]
                // Later sections enter a little later, up to 420 ms.
                SectionEnterOnce("home:" + section.id, transitionSettled.value, minOf(index * 70, 420), sectionStates) { enterModifier ->
                    HomeSectionRenderer(
                        enterModifier, section, component::onLinkClicked, component::onOpenPatogh, component::onOpenInvite,
                        component::onOpenNoting, component::onNotingAccessGrantedShown, uiState.inviteCode.orEmpty(),
                        uiState.userType.orEmpty(), uiState.noting, uiState.noting?.status != HomeStatus.LOCKED,
                    )
                }
            }
        }
        AnimatedVisibility(
            visible = showFirstEntryLoading,
            modifier = Modifier
                .align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            NotLoadingIndicator()
        }
    }
}
