/*
 * Drives a city-based feed screen with a wallet panel. It watches the settings flow, picks a city
 * slug, and then does one of two things: it shows sections already cached for that slug, or it
 * fetches the feed and turns each raw section into one typed section. All results go into one
 * MutableValue of PatoghUiState, which callers read through getUiState. The wallet is fetched on
 * its own job, and a seed can fill it without a fetch; a seed also makes the next onResume skip
 * its refresh. The cache sits in the companion object, so every instance in the process shares it.
 */
package com.zalvazo.notapp.features.patogh.presentation.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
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
import app.deeplink.LinkNavigator
import result.ErrorState
import result.Success
import usecase.GetPatoghFeed
import usecase.GetPatoghWallet

class PatoghComponentImpl(
    componentContext: ComponentContext,
    internal val appSettingsStore: AppSettingsStore,
    private val sectionMapper: PatoghSectionMapper,
    private val getPatoghFeed: GetPatoghFeed,
    private val getPatoghWallet: GetPatoghWallet,
    private val linkNavigator: LinkNavigator,
    private val initialWalletSeed: PatoghWalletSeed?,
    private val onOpenWalletRequest: () -> Unit
) : ComponentContext by componentContext,
    PatoghComponent {

    companion object {
        // Sections already loaded in this session, keyed by city slug.
        private val sessionSectionsByCitySlug = mutableMapOf<String?, List<HomeSection>>()
    }

    /**
     * coroutineScope() comes from the delegated lifecycle, so the collector and all load jobs end
     * when this component is destroyed.
     */
    private val scope = coroutineScope()

    private val _uiState: MutableValue<PatoghUiState> =
        MutableValue(PatoghUiState(isLoading = true))

    override fun getUiState(): Value<PatoghUiState> = _uiState

    /**
     * Incremented on each auto-show request and copied into the state, so every request produces a
     * new value even when the other fields are unchanged.
     */
    private var autoShowKey: Int = 0
    private var lastLoadedSlug: String? = null
    private var selectedCitySlug: String? = null
    /**
     * Needed alongside lastLoadedSlug because null is a valid resolved slug: a null lastLoadedSlug
     * alone cannot mean "nothing loaded yet".
     */
    private var hasLoaded: Boolean = false
    /**
     * Set by applyWalletSeed and cleared by the next onResume.
     */
    private var skipNextWalletRefresh: Boolean = false

    private var loadJob: Job? = null
    private var walletJob: Job? = null

    init {
        // Runs before the collector starts, so seeded wallet values are in the state from the
        // first frame.
        applyWalletSeed(initialWalletSeed)
        // Reload the feed of the selected city when the settings change: the city list and the
        // selection come from them.
        scope.launch {
            appSettingsStore.settingsFlow
                .collect { settings ->
                    if (settings == null) {
                        // With no settings, only the picker fields are cleared; sections and the
                        // loading flag are left as they are, and no load starts.
                        _uiState.value = _uiState.value.copy(cities = emptyList(), selectedCity = null)
                        return@collect
                    }
                    val shouldAutoShow = settings.shouldAutoShowCityPicker
                    val storedSlug = settings.selectedCitySlug
                    val availableCities = settings.cities
                    // An in-memory selection wins over the stored one, so a user's pick survives
                    // emissions that arrive before its save.
                    val resolvedSlug = resolveSelectedSlug(availableCities, selectedCitySlug ?: storedSlug, settings.defaultCitySlug)
                    val resolvedCity = resolvedSlug?.let { slug -> availableCities.firstOrNull { it.slug == slug } }
                    // Writes back only when resolution moved away from the stored slug to a real
                    // city; an empty city list resolves to null and saves nothing.
                    val shouldPersistSelection = resolvedSlug != storedSlug && resolvedSlug != null
                    val shouldRequestAutoShow = shouldAutoShow && availableCities.isNotEmpty()
                    // The key is bumped here, and the flag is saved as false below, so a
                    // re-emission of the saved settings does not bump it again.
                    if (shouldRequestAutoShow) autoShowKey++
                    if (shouldPersistSelection || shouldRequestAutoShow) {
                        val updatedSettings = settings.copy(
                            selectedCitySlug = if (shouldPersistSelection) resolvedSlug else storedSlug,
                            shouldAutoShowCityPicker = if (shouldRequestAutoShow) false else shouldAutoShow,
                        )
                        if (updatedSettings != settings) {
                            // Saved in a separate coroutine so the collector does not suspend. If
                            // the store re-emits these settings, that emission resolves to the
                            // same slug and starts no load.
                            scope.launch { saveAppSettings(updatedSettings) }
                        }
                    }
                    selectedCitySlug = resolvedSlug
                    _uiState.value = _uiState.value.copy(
                        cities = availableCities,
                        selectedCity = resolvedCity,
                        autoShowKey = autoShowKey,
                    )
                    // Loads on the first emission or when the slug changes; sections already
                    // cached for the slug are shown without a fetch.
                    if (!hasLoaded || lastLoadedSlug != resolvedSlug) {
                        lastLoadedSlug = resolvedSlug
                        hasLoaded = true
                        val cached = sessionSectionsByCitySlug[resolvedSlug]
                        if (cached != null) {
                            // Cancels an in-flight fetch so its late result cannot replace the
                            // cached sections of the newly selected slug.
                            loadJob?.cancel()
                            _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = null, sections = cached)
                        } else {
                            loadPatogh(resolvedSlug)
                        }
                    }
                }
        }
    }

    private fun loadPatogh(citySlug: String?) {
        // Only one feed fetch runs at a time. For example, switching cities quickly cancels the
        // earlier city's request.
        loadJob?.cancel()
        loadJob = scope.launch {
            // Existing sections stay visible while loading; only the error is cleared.
            _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
            // Both error types set the same message from error.toString(). Nothing is cached on
            // failure, so onRetry fetches again.
            when (val result = getPatoghFeed(citySlug)) {
                is ErrorState -> {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = result.error.toString()
                    )
                }
                is result.Error -> _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = result.error.toString())
                is Success -> {
                    val feedSections = result.data.homeComponents
                    val sections: List<HomeSection> = if (feedSections.isEmpty()) {
                        emptyList()
                    } else {
                        // Each raw section yields at most one typed section. The checks run in the
                        // order video, feature row, image, cards, and the first non-empty list
                        // wins; the other lists in that raw section are dropped. Raw sections with
                        // no non-empty list are skipped. Because index counts raw sections, ids
                        // can skip numbers.
                        feedSections.mapIndexedNotNull { index, section ->
                            // Section ids fall back to "patogh" when the type is blank.
                            val id = "${if (section.type.isBlank()) "patogh" else section.type}-$index"
                            when {
                                !section.videoSlider.isNullOrEmpty() -> {
                                    val items = section.videoSlider?.map { video ->
                                        HomeVideoSliderItem(
                                            video.id,
                                            video.buttonText,
                                            video.description,
                                            video.image,
                                            video.title,
                                            video.gif,
                                            video.videoUrl
                                        )
                                    }.orEmpty()
                                    if (items.isNotEmpty()) VideoSliderSection(id, section.type, items) else null
                                }
                                !section.featureRow.isNullOrEmpty() -> {
                                    val items = section.featureRow?.map { feature ->
                                        HomeFeatureRowItem(
                                            feature.id,
                                            feature.image,
                                            feature.link,
                                            feature.title,
                                            feature.isEnabled
                                        )
                                    }.orEmpty()
                                    if (items.isNotEmpty()) FeatureRowSection(id, section.type, items) else null
                                }
                                !section.imageSlider.isNullOrEmpty() -> {
                                    val items = section.imageSlider?.map { image ->
                                        HomeImageSliderItem(image.id, image.link, image.url)
                                    }.orEmpty()
                                    if (items.isNotEmpty()) ImageSliderSection(id, section.type, items) else null
                                }
                                !section.cards.isNullOrEmpty() -> {
                                    val items = section.cards?.map { card ->
                                        HomeCardItem(
                                            card.id,
                                            card.buttonText,
                                            card.image,
                                            card.link,
                                            card.time,
                                            card.isEnabled
                                        )
                                    }.orEmpty()
                                    if (items.isNotEmpty()) CardsSection(id, section.type, items) else null
                                }
                                else -> null
                            }
                        }
                    }
                    // Keyed by the slug this fetch started with. An empty feed is cached like any
                    // other result.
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
        // The previous balance is replaced by a default PatoghWalletUiState while the fetch runs.
        _uiState.value = _uiState.value.copy(walletInfo = PatoghWalletUiState())
        when (val result = getPatoghWallet()) {
            is ErrorState, is result.Error -> {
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
        // Without force, a running fetch is left to finish. With force, it is cancelled and
        // restarted. Every shown caller passes force = true.
        if (!force && walletJob?.isActive == true) return
        walletJob?.cancel()
        walletJob = scope.launch {
            loadWallet()
        }
    }

    override fun onRetry() {
        // Always fetches the current slug, even if it has cached sections.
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
        // The first resume after a seed skips the fetch, so the seeded values are not replaced at
        // once; later resumes fetch as usual.
        if (skipNextWalletRefresh) {
            skipNextWalletRefresh = false
            return
        }
        refreshWallet(force = true)
    }

    override fun onSelectCity(city: AppCity) {
        // Reselecting the current city does nothing: no save and no load.
        if (selectedCitySlug == city.slug) return
        selectedCitySlug = city.slug
        // Set before the save so that, when the saved settings come back through the collector,
        // the slug matches and no second load starts.
        lastLoadedSlug = selectedCitySlug
        hasLoaded = true
        _uiState.value = _uiState.value.copy(selectedCity = city)

        scope.launch {
            // If the flow currently holds no settings, the selection is not saved, but the local
            // state still switches city.
            appSettingsStore.settingsFlow.value?.let { current ->
                val updated = current.copy(selectedCitySlug = city.slug)
                if (updated != current) {
                    saveAppSettings(updated)
                }
            }
        }

        // Same choice as in the collector: show cached sections at once, otherwise fetch.
        sessionSectionsByCitySlug[city.slug]?.let { cached ->
            loadJob?.cancel()
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                errorMessage = null,
                sections = cached
            )
        } ?: loadPatogh(city.slug)
    }

    override fun applyWalletSeed(seed: PatoghWalletSeed?) {
        if (seed == null) return
        // A seed whose three fields are all null is ignored, leaving the wallet state and the skip
        // flag untouched.
        if (seed.coinBalance == null && seed.rate == null && seed.tomanValue == null) {
            return
        }
        // Cancels a running wallet fetch so it cannot overwrite the seeded values.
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

    private fun resolveSelectedSlug(
        cities: List<AppCity>,
        preferredSlug: String?,
        fallbackSlug: String?
    ): String? {
        // Resolution order is the preferred slug, then the fallback, then the first city whose
        // status is "ACTIVE" in any case, then the first city, then null for an empty list.
        if (preferredSlug != null && cities.any { it.slug == preferredSlug }) {
            return preferredSlug
        }
        if (fallbackSlug != null && cities.any { it.slug == fallbackSlug }) {
            return fallbackSlug
        }
        // Example: cities [a (status "inactive"), b (status "Active")], with preferred "x" and
        // fallback null. Neither slug matches, so the result is "b".
        return cities.firstOrNull { it.status.equals("ACTIVE", ignoreCase = true) }?.slug
            ?: cities.firstOrNull()?.slug
    }
}
