/*
 * Shows the wallet main list from the component's state. While the screen is shown, it also puts
 * the user's name and image on the shared app bar. The list's scroll state drives a snapshot flow
 * of the near-end flag. Distinct filtering lets the flag fire only when it changes. So each
 * approach to the end asks the component for more transactions at most once, and skips the request
 * if a load is already running.
 */
package com.zalvazo.notapp.features.wallet.presentation.main.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainComponent
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.compose.runtime.snapshotFlow
import appbar.LocalAppBarWrapper

@Composable
fun WalletMainScreen(
    component: WalletMainComponent,
) {
    // The State holder is kept next to the delegated value so that the long-lived collector below
    // reads the current isLoadingMoreTx, not a value captured at first composition.
    val stateHolder = component.state.subscribeAsState()
    val state by stateHolder
    val appBarWrapper = LocalAppBarWrapper.current
    val userName = state.userName.orEmpty()
    val userImageUrl = state.userImageUrl
    // A change of name or image runs clearUi and then setUi again, and leaving composition clears
    // the bar.
    DisposableEffect(userName, userImageUrl) {
        appBarWrapper.setUi(userName, userImageUrl, component)
        onDispose { appBarWrapper.clearUi() }
    }
    val listState = rememberLazyListState()

    // Keyed on Unit, so the collector starts once and stays alive across recompositions.
    LaunchedEffect(Unit) {
        snapshotFlow { WalletListPaginationEffect.isNearListEnd(listState) }
            .distinctUntilChanged()
            .collect { nearEnd -> if (nearEnd && !stateHolder.value.isLoadingMoreTx) component.loadNextTransactions() }
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = 16.dp, bottom = 96.dp),
            state = listState,
        ) {
            walletMainItems(component = component, state = state)
        }
    }
}
