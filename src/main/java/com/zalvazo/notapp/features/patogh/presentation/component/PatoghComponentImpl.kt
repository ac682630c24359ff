package com.zalvazo.notapp.features.patogh.presentation.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import core.createScope
import app.home.settings.AppCity
import app.home.settings.AppSettingsStore
import app.home2.CardsSection
import app.home2.FeatureRowSection
import app.home2.HomeCardItem
import app.home2.HomeFeatureRowItem
import app.home2.HomeImageSliderItem
import app.home2.HomeSection
import app.home2.HomeVideoSliderItem
import app.home2.ImageSliderSection
import app.home2.VideoSliderSection
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mapper.PatoghSectionMapper
import app.deeplink.LinkNavigator2
import result.ErrorState
import result.Success
import usecase.GetPatoghFeed
import usecase.GetPatoghWallet

class PatoghComponentImpl(
    componentContext: ComponentContext,
    private val appSettingsStore: AppSettingsStore,
    private val sectionMapper: PatoghSectionMapper,
    private val getPatoghFeed: GetPatoghFeed,
    private val getPatoghWallet: GetPatoghWallet,
    private val linkNavigator: LinkNavigator2,
    private val initialWalletSeed: PatoghWalletSeed?,
    private val onOpenWalletRequest: () -> Unit
) : ComponentContext by componentContext,
    PatoghComponent {

    /**
     * Being in the companion, this cache is shared by every instance and outlives any one
     * component. A null slug is a valid key.
     */
    companion object {
        // Sections already loaded in this session, keyed by city slug.
        private val sessionSectionsByCitySlug = mutableMapOf<String?, List<HomeSection>>()
    }

    private val scope = createScope()

    private val _uiState: MutableValue<PatoghUiState> =
        MutableValue(PatoghUiState(isLoading = true))

    override val uiState: Value<PatoghUiState> = _uiState

    private var autoShowKey: Int = 0
    private var lastLoadedSlug: String? = null
    private var selectedCitySlug: String? = null
    private var hasLoaded: Boolean = false
    private var skipNextWalletRefresh: Boolean = false

    private var loadJob: Job? = null
    private var walletJob: Job? = null

    init {
        // A usable seed here sets the skip flag, so the first onResume keeps the seeded wallet
        // values.
        applyWalletSeed(initialWalletSeed)
        // Reload the feed of the selected city when the settings change.
        scope.launch {
            appSettingsStore.settings
                .collect { settings ->
                    val citySlug = selectedCitySlug
                    val requestedAutoShowKey = settings?.autoShow ?: 0

                    // With no city selected yet, only the key is recorded, so a later selection
                    // does not count it as a change.
                    if (citySlug.isNullOrBlank()) {
                        autoShowKey = requestedAutoShowKey
                        return@collect
                    }

                    // Only a larger value forces a reload. For example, a stored 2 and an incoming
                    // 3 reload, while an incoming 1 only lowers the stored key.
                    val autoShowChanged = requestedAutoShowKey > autoShowKey

                    if (autoShowChanged || lastLoadedSlug != citySlug) {
                        autoShowKey = requestedAutoShowKey
                        // The cached sections are dropped first, so if the reload fails, a later
                        // city selection fetches again instead of reusing them.
                        sessionSectionsByCitySlug.remove(citySlug)
                        loadPatogh(citySlug)
                    } else {
                        autoShowKey = requestedAutoShowKey
                    }
                }
        }
    }

    private fun loadPatogh(citySlug: String?) {
        // Cancelling the previous load keeps a slower, older response from overwriting the
        // sections of a newer request.
        loadJob?.cancel()
        loadJob = scope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
            when (val result = getPatoghFeed(citySlug)) {
                is ErrorState -> {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = result.error.toString()
                    )
                }
                is Success -> {
                    val feedSections = result.data.sections
                    val sections: List<HomeSection> = if (feedSections.isEmpty()) {
                        emptyList()
                    } else {
                        feedSections.mapIndexedNotNull { index, section ->
                            // Section ids fall back to "patogh" when the title is blank.
                            val id = "${if (section.title.isBlank()) "patogh" else section.title}-$index"
                            // The first non-empty kind wins, so a section with both videos and
                            // cards shows only videos. A section with none of these kinds is
                            // dropped.
                            when {
                                !section.videos.isNullOrEmpty() -> {
                                    val items = section.videos?.map { video ->
                                        HomeVideoSliderItem(
                                            video.title,
                                            video.id,
                                            video.imageUrl,
                                            video.isActive,
                                            video.videoUrl,
                                            video.duration
                                        )
                                    }.orEmpty()
                                    if (items.isNotEmpty()) VideoSliderSection(id, section.title, items) else null
                                }
                                !section.featureRows.isNullOrEmpty() -> {
                                    val items = section.featureRows?.map { feature ->
                                        HomeFeatureRowItem(
                                            feature.id,
                                            feature.title,
                                            feature.isEnabled,
                                            feature.iconUrl,
                                            feature.link
                                        )
                                    }.orEmpty()
                                    if (items.isNotEmpty()) FeatureRowSection(id, section.title, items) else null
                                }
                                !section.images.isNullOrEmpty() -> {
                                    val items = section.images?.map { image ->
                                        HomeImageSliderItem(image.id, image.imageUrl, image.link)
                                    }.orEmpty()
                                    if (items.isNotEmpty()) ImageSliderSection(id, section.title, items) else null
                                }
                                !section.cards.isNullOrEmpty() -> {
                                    val items = section.cards?.map { card ->
                                        HomeCardItem(
                                            card.id,
                                            card.title,
                                            card.subtitle,
                                            card.imageUrl,
                                            card.link,
                                            card.badge,
                                            card.description
                                        )
                                    }.orEmpty()
                                    if (items.isNotEmpty()) CardsSection(id, section.title, items) else null
                                }
                                else -> null
                            }
                        }
                    }
                    // Only successful results are cached, including an empty list. Errors are
                    // never cached.
                    sessionSectionsByCitySlug[citySlug] = sections
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = null,
                        sections = sections
                    )
                }
            }
        }
    }

    private suspend fun loadWallet() {
        // The previous wallet values are cleared before the fetch starts.
        _uiState.value = _uiState.value.copy(walletInfo = PatoghWalletUiState())
        when (val result = getPatoghWallet()) {
            is ErrorState -> {
                _uiState.value = _uiState.value.copy(
                    walletInfo = PatoghWalletUiState(isLoading = false, isError = true)
                )
            }
            is Success -> {
                val wallet = result.data
                _uiState.value = _uiState.value.copy(
                    walletInfo = PatoghWalletUiState(
                        isLoading = false,
                        coinBalance = wallet.coinBalance,
                        rate = wallet.rate,
                        tomanValue = wallet.tomanValue
                    )
                )
            }
        }
    }

    private fun refreshWallet(force: Boolean = false) {
        // A non-forced call leaves a running fetch alone, while a forced call cancels it and
        // starts over.
        if (!force && walletJob?.isActive == true) return
        walletJob?.cancel()
        walletJob = scope.launch {
            loadWallet()
        }
    }

    override fun onRetry() {
        loadPatogh(selectedCitySlug)
    }

    override fun onRetryWallet() {
        refreshWallet(force = true)
    }

    override fun onOpenWallet() {
        onOpenWalletRequest()
    }

    override fun onLinkClicked(link: String) {
        linkNavigator.handleLink(link)
    }

    override fun onResume() {
        // Only one resume is skipped per applied seed.
        if (skipNextWalletRefresh) {
            skipNextWalletRefresh = false
            return
        }
        refreshWallet(force = true)
    }

    override fun onSelectCity(city: AppCity) {
        // Choosing the already selected city is a no-op and keeps the current sections.
        if (selectedCitySlug == city.citySlug) return
        selectedCitySlug = city.citySlug
        // Matching lastLoadedSlug to the new slug keeps the settings collector from starting a
        // second load when the settings write below emits.
        lastLoadedSlug = selectedCitySlug
        hasLoaded = true
        _uiState.value = _uiState.value.copy(selectedCity = city)

        // Persisting the slug makes the settings flow emit again. The collector then sees an
        // unchanged slug and key and does nothing.
        scope.launch {
            appSettingsStore.settings.value?.let { current ->
                val updated = current.copy(selectedCitySlug = city.citySlug)
                // Writing only on a real change avoids an extra emission. If the settings value is
                // null, nothing is persisted.
                if (updated != current) {
                    appSettingsStore.update(updated)
                }
            }
        }

        // A cache hit is shown without a fetch, and a miss triggers a load.
        sessionSectionsByCitySlug[city.citySlug]?.let { cached ->
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                errorMessage = null,
                sections = cached
            )
        } ?: loadPatogh(city.citySlug)
    }

    override fun applyWalletSeed(seed: PatoghWalletSeed?) {
        if (seed == null) return
        // A seed with every value null is ignored. The current wallet state stays as it is and the
        // skip flag is not set.
        if (seed.coinBalance == null && seed.rate == null && seed.tomanValue == null) {
            return
        }
        // Cancelling the running fetch keeps its result from replacing the seeded values.
        walletJob?.cancel()
        skipNextWalletRefresh = true
        _uiState.value = _uiState.value.copy(
            walletInfo = PatoghWalletUiState(
                isLoading = false,
                isError = false,
                coinBalance = seed.coinBalance,
                rate = seed.rate,
                tomanValue = seed.tomanValue
            )
        )
    }

    /**
     * The order is the preferred slug, then the fallback slug, each used only if present in
     * cities. After that comes the first city with status "ACTIVE" in any case, then the first
     * city, and null when the list is empty.
     */
    private fun resolveSelectedSlug(
        cities: List<AppCity>,
        preferredSlug: String?,
        fallbackSlug: String?
    ): String? {
        if (preferredSlug != null && cities.any { it.citySlug == preferredSlug }) {
            return preferredSlug
        }
        if (fallbackSlug != null && cities.any { it.citySlug == fallbackSlug }) {
            return fallbackSlug
        }
        return cities.firstOrNull { it.status.equals("ACTIVE", ignoreCase = true) }?.citySlug
            ?: cities.firstOrNull()?.citySlug
    }
}
