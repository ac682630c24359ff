/*
 * Holds the home tab's state in a MutableValue fed from two sources. One is a collector over the
 * session's user and the app settings, combined. The other is a snapshot fetched from
 * HomeRepository, which fills the wallet, the invite code, the role and the noting data.
 * Construction starts the collector and then the first fetch, and each time the tab becomes
 * visible the snapshot is fetched again. Navigation goes out through HomeCallbacks and links
 * through LinkNavigator.
 */
package com.zalvazo.notapp.features.home.presentation.component

import app.deeplink.LinkNavigator
import app.home.settings.AppSettingsStore
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.zalvazo.notapp.core.data.session.SessionStore
import com.zalvazo.notapp.features.patogh.presentation.component.PatoghWalletSeed
import domain.HomeRepository
import home.HomeCallbacks
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import result.Success

class HomeComponentImpl(
    componentContext: ComponentContext,
    private val callbacks: HomeCallbacks,
    private val homeRepository: HomeRepository,
    sessionStore: SessionStore,
    private val appSettingsStore: AppSettingsStore,
    private val linkNavigator: LinkNavigator,
) : HomeComponent, ComponentContext by componentContext {

    /**
     * Tied to the component's lifecycle, so the collector and any running fetch stop when the
     * component is destroyed.
     */
    private val scope = coroutineScope()

    /**
     * Internal rather than private, so code in the module can reach it. The initial loading stays
     * on until onInitialLoadingShown clears it.
     */
    internal val _uiState = MutableValue(
        HomeUiState(
            userName = null,
            userImageUrl = null,
            sections = emptyList(),
            shouldShowInitialLoading = true,
            walletInfo = HomeWalletUiState(),
            inviteCode = null,
            userType = null,
            noting = null,
            homeNotingAccessGrantedShown = false,
        ),
    )
    override val uiState: Value<HomeUiState> = _uiState

    /**
     * Never set to anything but false, and onBack does nothing.
     */
    override val canGoBack: Value<Boolean> = MutableValue(false)

    private var snapshotJob: Job? = null

    init {
        scope.launch {
            // combine emits once both flows have a value, and again on every later change of
            // either.
            combine(sessionStore.state, appSettingsStore.settingsFlow) { session, settings -> session.user to settings }
                .collect(HomeUiStateCollector(this@HomeComponentImpl))
        }
        onReloadSnapshot()
    }

    override fun onReloadSnapshot() {
        // A newer request replaces a running one, so an older answer never overwrites it.
        snapshotJob?.cancel()
        // Set synchronously before the launch, so the loading flag shows at once while the
        // previous balance stays visible.
        _uiState.value = _uiState.value.copy(walletInfo = _uiState.value.walletInfo.copy(isLoading = true, isError = false))
        snapshotJob = scope.launch {
            val result = homeRepository.fetchHome()
            // Read after the fetch returns, so fields the collector changed in the meantime are
            // kept.
            val state = _uiState.value
            _uiState.value = if (result is Success) {
                val home = result.data
                state.copy(
                    walletInfo = HomeWalletUiState(false, false, home.wallet.coinBalance, home.wallet.rate, home.wallet.tomanValue),
                    inviteCode = home.user.inviteCode,
                    userType = home.user.role,
                    noting = home.noting,
                )
            } else {
                // The last known balance stays with the error, for the retry.
                state.copy(walletInfo = state.walletInfo.copy(isLoading = false, isError = true))
            }
        }
    }

    override fun onTabVisible() = onReloadSnapshot()

    override fun onBack() {}

    override fun onInitialLoadingShown() {
        _uiState.value = _uiState.value.copy(shouldShowInitialLoading = false)
    }

    override fun onOpenProfile() = callbacks.onOpenProfile()

    override fun onOpenWallet() = callbacks.onOpenWallet()

    /** Patogh opens with the balance home already shows, so its wallet card needs no wait. */
    override fun onOpenPatogh() {
        val wallet = _uiState.value.walletInfo
        // With no balance known, for example before any fetch has succeeded, a null seed is
        // passed.
        callbacks.onOpenPatogh(wallet.coinBalance?.let { PatoghWalletSeed(it, wallet.rate, wallet.tomanValue) })
    }

    override fun onOpenNoting() = callbacks.onOpenNoting()

    override fun onOpenInvite() = callbacks.onOpenInvite()

    override fun onNotingAccessGrantedShown() {
        // Nothing is saved before settings have loaded; otherwise the flag is written in the
        // background.
        val settings = appSettingsStore.settingsFlow.value ?: return
        scope.launch { appSettingsStore.save(settings.copy(homeNotingAccessGrantedShown = true)) }
    }

    override fun onLinkClicked(link: String) = linkNavigator.handleLink(link)
}
