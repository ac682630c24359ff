/*
 * Each test starts a BackendServer on a free port, signs in a seeded user and copies the server's
 * settings into AppSettingsStore, optionally altered, before it asks Koin for its first
 * PatoghComponent. The component's uiState is then polled by running the main looper until a
 * condition holds, and what the component writes back is read from the settings store the same
 * way. Both polling helpers give up after 10 seconds. Two tests compose the screen's parts: one
 * under Skiko, the other under runComposeUiTest.
 */
package com.zalvazo.notapp.features.patogh.presentation.component

import com.zalvazo.notapp.testing.signIn
import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import androidx.compose.ui.test.v2.runSkikoComposeUiTest
import androidx.compose.ui.geometry.Size
import com.zalvazo.notapp.features.patogh.presentation.ui.PatoghScreen
import app.home.settings.AppCity
import app.home.settings.AppSettings
import app.home.settings.AppSettingsStore
import app.home2.CardsSection
import app.home2.FeatureRowSection
import backend.BackendServer
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.create
import com.arkivanov.essenty.lifecycle.destroy
import com.zalvazo.notapp.appModules
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.PatoghCityPickerSheet
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.PatoghWalletSummaryCard
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ticket.OverlayGate

/**
 * The patogh screen: the feed of the selected city from GET /api/v1/patogh, the city list and
 * selection from the app settings, the wallet summary, against the stand-in backend.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PatoghComponentTest {
    private lateinit var backend: BackendServer
    /**
     * Read when the test instance is built; the restart in the first test reassigns it, and every
     * helper here resolves through this field.
     */
    private var koin: Koin = GlobalContext.get()

    @Before
    fun startBackend() {
        backend = BackendServer.start(0)
        System.setProperty("notapp.baseUrl", backend.baseUrl)
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
        System.clearProperty("notapp.baseUrl")
    }

    /** Signs in as a seeded user, as the login screens do. */
    private fun signIn(mobile: String) = koin.signIn(backend, mobile)

    /** Keeps the server's settings (its cities and default city) as the start does, changed by [change]. */
    private fun saveServerSettings(change: (AppSettings) -> AppSettings = { it }) = runBlocking {
        // The path is relative, so it relies on the Koin HttpClient carrying the server's base
        // URL.
        val json = koin.get<HttpClient>().get("/api/v1/settings").body<JsonObject>()
        // Only these four fields come from the server's JSON; the rest keep AppSettings defaults
        // unless change sets them. getValue throws if a key is missing.
        val settings = AppSettings(
            minimumValidVersion = json.getValue("minimum_valid_version").jsonPrimitive.int,
            updateUrl = json.getValue("update_url").jsonPrimitive.content,
            defaultCitySlug = json.getValue("default_city_slug").jsonPrimitive.content,
            cities = Json.decodeFromJsonElement(json.getValue("cities")),
        )
        // change runs last, so a test's edits override the server's values.
        koin.get<AppSettingsStore>().save(change(settings))
    }

    /** The component as its parent asks Koin for it: context, bot gate, wallet seed, wallet opener. */
    private fun patogh(seed: PatoghWalletSeed? = null, lifecycle: LifecycleRegistry = LifecycleRegistry(), onOpenWallet: () -> Unit = {}): PatoghComponent =
        koin.get { parametersOf(DefaultComponentContext(lifecycle), OverlayGate(), seed, onOpenWallet) }

    /**
     * Polls instead of suspending: each round idles the main looper so work posted to it runs,
     * then sleeps 20 ms before checking again.
     */
    private fun PatoghComponent.awaitState(done: (PatoghUiState) -> Boolean): PatoghUiState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(uiState.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The loop also ends at the deadline; the assert then fails with the last state in its
        // message.
        return uiState.value.also { assertTrue("state not reached: $it", done(it)) }
    }

    /**
     * Unlike awaitState this does not assert: on timeout it returns whatever is stored, so the
     * caller's assertEquals fails, and !! throws if nothing was ever stored.
     */
    private fun storedSettings(until: (AppSettings) -> Boolean): AppSettings {
        val store = koin.get<AppSettingsStore>()
        val deadline = System.currentTimeMillis() + 10_000
        // The null-safe let makes a missing value count the same as a failed check.
        while (store.settingsFlow.value?.let(until) != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return store.settingsFlow.value!!
    }

    @Test
    fun theDefaultCitysFeedThenAChosenCityKeptAcrossARestartOfTheSettingsStore() {
        signIn("09120000001")
        saveServerSettings { it.copy(shouldAutoShowCityPicker = true) }
        var walletOpened = 0
        // The trailing lambda is onOpenWallet, which counts its calls.
        val patogh = patogh { walletOpened++ }

        // Requiring sections as well as !isLoading keeps the wait from ending on a state that has
        // not yet received the first feed.
        var state = patogh.awaitState { !it.isLoading && it.sections.isNotEmpty() }
        assertEquals(listOf("tehran", "shiraz", "isfahan"), state.cities.map { it.slug })
        assertEquals("tehran", state.selectedCity?.slug)
        // Each id is the section's kind followed by its index in the feed, so feature_row-1 is the
        // second section.
        assertEquals(listOf("image_slider-0", "feature_row-1", "cards-2"), state.sections.map { it.id })
        assertEquals(listOf("Rooftop", "Game cafe"), (state.sections[1] as FeatureRowSection).items.map { it.title })
        // The settings asked for the picker once: the request is consumed and the city stored.
        assertEquals(1, state.autoShowKey)
        // The flag must be cleared in the store as well as in the state; this waits until the save
        // has landed.
        val stored = storedSettings { !it.shouldAutoShowCityPicker }
        assertEquals("tehran", stored.selectedCitySlug)

        // The wallet summary, and its button.
        patogh.onResume()
        // The wallet is fetched on resume, so the balance is awaited only after onResume.
        state = patogh.awaitState { it.walletInfo.coinBalance != null }
        assertEquals(500, state.walletInfo.coinBalance)
        // 2,500,000 toman for 500 coins is 5,000 per coin, the same rate as the seed in the
        // wallet-seed test; the 0.0 delta demands an exact match.
        assertEquals(2_500_000.0, state.walletInfo.tomanValue!!, 0.0)
        patogh.onOpenWallet()
        assertEquals(1, walletOpened)

        // A web link of a section opens through the link navigator, in a browser.
        patogh.onLinkClicked((state.sections[1] as FeatureRowSection).items[0].link)
        // The link goes out as a chooser, and the browser's Intent sits in its EXTRA_INTENT; the
        // untyped getParcelableExtra is deprecated, hence the suppression.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("DEPRECATION")
        assertEquals("https://rooftop.example.com", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)

        // Choosing a city reloads the feed and writes selectedCitySlug, which is checked two lines
        // below.
        patogh.onSelectCity(state.cities.single { it.slug == "shiraz" })
        state = patogh.awaitState { it.selectedCity?.slug == "shiraz" && !it.isLoading }
        assertEquals(listOf("Garden walks"), (state.sections.single() as CardsSection).items.map { it.buttonText })
        assertEquals("shiraz", storedSettings { it.selectedCitySlug == "shiraz" }.selectedCitySlug)

        // The app starts again over the same preferences: the chosen city is still the one shown.
        stopKoin()
        // The field must be swapped, since signIn, patogh and storedSettings all resolve through
        // it and the old Koin was stopped.
        koin = startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(appModules()) }.koin
        // No settings are saved here, so the cities and shiraz can only come from what the store
        // kept across the restart.
        state = patogh().awaitState { !it.isLoading && it.selectedCity != null }
        assertEquals("shiraz", state.selectedCity?.slug)
        // Shiraz's feed has a single section, so its id ends in 0.
        assertEquals(listOf("cards-0"), state.sections.map { it.id })
    }

    @Test
    fun failedCallsAreShownUntilRetriedAndACityWithNoFeedIsEmpty() {
        // A city the server has no feed for, asked before signing in.
        saveServerSettings { it.copy(cities = it.cities + AppCity(9, "", "Tabriz", "tabriz", "active"), selectedCitySlug = "tabriz") }
        val patogh = patogh()
        patogh.onResume()
        // All three must hold together: the load is over, the feed failed and the wallet failed.
        var state = patogh.awaitState { !it.isLoading && it.errorMessage != null && it.walletInfo.isError }
        // The error code the state shows for the missing session.
        assertEquals("UNAUTHORIZED", state.errorMessage)
        assertTrue(state.sections.isEmpty())
        assertNull(state.walletInfo.coinBalance)

        signIn("09120000002")
        patogh.onRetry()
        // Signed in, Tabriz still fails, now as UNKNOWN, whereas isfahan below has a feed that is
        // merely empty.
        state = patogh.awaitState { !it.isLoading && it.errorMessage == "UNKNOWN" }
        // The wallet is retried through its own call; user 09120000002 holds 80 coins.
        patogh.onRetryWallet()
        state = patogh.awaitState { it.walletInfo.coinBalance != null }
        assertEquals(80, state.walletInfo.coinBalance)
        assertFalse(state.walletInfo.isError)

        // Isfahan's feed is empty: no sections and no error.
        patogh.onSelectCity(state.cities.single { it.slug == "isfahan" })
        state = patogh.awaitState { it.selectedCity?.slug == "isfahan" && !it.isLoading }
        assertTrue(state.sections.isEmpty())
        assertNull(state.errorMessage)
    }

    @Test
    fun aStoredCityThatIsGoneFallsBackToTheDefaultThenToTheFirstActiveCity() {
        signIn("09120000003")
        // paris is not among the server's cities, so the stored slug cannot be used and the
        // default, shiraz, is taken and written back.
        saveServerSettings { it.copy(selectedCitySlug = "paris", defaultCitySlug = "shiraz") }
        // This component gets a created lifecycle that is destroyed before the second one is made,
        // so only one component is live while the settings change.
        val screen = LifecycleRegistry().apply { create() }
        assertEquals("shiraz", patogh(lifecycle = screen).awaitState { it.selectedCity != null }.selectedCity?.slug)
        assertEquals("shiraz", storedSettings { it.selectedCitySlug == "shiraz" }.selectedCitySlug)
        screen.destroy()

        // No stored and no default city: the first active one, past a city that opens soon.
        saveServerSettings { settings -> settings.copy(defaultCitySlug = null, cities = settings.cities.sortedBy { it.status != "soon" }) }
        assertEquals("tehran", patogh().awaitState { it.selectedCity != null }.selectedCity?.slug)
    }

    @Test
    fun aWalletSeedIsShownAtOnceAndTheFirstResumeKeepsIt() {
        signIn("09120000003")
        saveServerSettings()
        // 7 coins at 5,000 toman each is 35,000 toman.
        val patogh = patogh(PatoghWalletSeed(7, 5000.0, 35_000.0))
        // The seed is in the very first state, before any resume or looper run.
        assertEquals(7, patogh.uiState.value.walletInfo.coinBalance)
        patogh.onResume()
        patogh.awaitState { !it.isLoading }
        assertEquals(PatoghWalletUiState(false, false, 7, 5000.0, 35_000.0), patogh.uiState.value.walletInfo)

        // The next resume fetches the balance again.
        patogh.onResume()
        // The second resume reaches the server, where user 09120000003 holds 1000; excluding 7 and
        // a loading wallet keeps the wait from ending on the seed.
        assertEquals(1000, patogh.awaitState { it.walletInfo.coinBalance != 7 && !it.walletInfo.isLoading }.walletInfo.coinBalance)
    }

    @Test
    fun theScreenShowsTheCitysFeedThroughHomesSectionRenderers() = runSkikoComposeUiTest(Size(1080f, 4000f)) {
        signIn("09120000001")
        saveServerSettings()
        val patogh = patogh()
        // The feed is loaded before setContent, so the screen is first composed with the sections
        // present.
        patogh.awaitState { !it.isLoading && it.sections.isNotEmpty() }
        setContent { PatoghScreen(patogh) }
        // Advances the test clock so that time-based effects on the screen can run.
        mainClock.advanceTimeBy(2_000)
        // Tehran's feature row, with its disabled cafe, and its card, below the city header.
        onNodeWithText("Tehran").assertExists()
        onNodeWithText("Rooftop").assertExists()
        onNodeWithText("Game cafe").assertExists()
        // Compares vertical positions: the feature row's Rooftop must sit above the node that
        // shows Tickets.
        assertTrue(onNodeWithText("Rooftop").fetchSemanticsNode().boundsInRoot.top < onNodeWithText("Tickets").fetchSemanticsNode().boundsInRoot.top)
    }

    @Test
    fun theCityPickerSavesTheChosenCityAndTheWalletSummaryOpensTheWallet() = runComposeUiTest {
        signIn("09120000001")
        saveServerSettings()
        var walletOpened = 0
        val patogh = patogh { walletOpened++ }
        patogh.onResume()
        patogh.awaitState { !it.isLoading && it.cities.isNotEmpty() && it.walletInfo.coinBalance != null }
        // picking is Compose state, so setting it to true recomposes the content and adds the
        // sheet.
        var picking by mutableStateOf(false)
        setContent {
            val state by patogh.uiState.subscribeAsState()
            PatoghWalletSummaryCard(state.walletInfo, patogh::onRetryWallet, patogh::onOpenWallet)
            if (picking) {
                // The selected index comes from indexOf, which gives -1 if no city is selected;
                // the pick callback maps an index back to its city, and the dismiss callback does
                // nothing.
                PatoghCityPickerSheet(state.cities, state.cities.indexOf(state.selectedCity), { patogh.onSelectCity(state.cities[it]) }, {})
            }
        }
        // Tapping the card's balance text must reach onOpenWallet.
        onNodeWithText("500").performClick()
        assertEquals(1, walletOpened)

        // The sheet shows the cities' cards after a short delay; a card reports its city.
        picking = true
        mainClock.advanceTimeBy(1_000)
        // Only a clickable node that shows Shiraz is tapped.
        onNode(hasText("Shiraz") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        // A pick from the sheet goes through onSelectCity, so the state and the store change as
        // they do in the first test.
        assertEquals("shiraz", patogh.awaitState { it.selectedCity?.slug == "shiraz" && !it.isLoading }.selectedCity?.slug)
        assertEquals("shiraz", storedSettings { it.selectedCitySlug == "shiraz" }.selectedCitySlug)
    }
}
