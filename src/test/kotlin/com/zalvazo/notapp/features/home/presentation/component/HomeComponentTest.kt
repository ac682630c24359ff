package com.zalvazo.notapp.features.home.presentation.component

import com.zalvazo.notapp.testing.signIn
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SkikoComposeUiTest
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runSkikoComposeUiTest
import app.core.navigation.AppBarConfig
import app.core.navigation.AppBarStack
import app.core.navigation.LocalAppBarStack
import app.core.navigation.TopBarModel
import app.deeplink.LinkNavigator
import app.home.HomeStatus
import app.home.settings.AppSettings
import app.home.settings.AppSettingsStore
import backend.BackendServer
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.zalvazo.notapp.features.home.presentation.ui.HomeScreen
import com.zalvazo.notapp.features.patogh.presentation.component.PatoghWalletSeed
import deeplink.DeepLink
import home.HomeCallbacks
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ticket.OverlayGate

/**
 * The home tab: the snapshot from GET /api/v1/home and the sections of settings
 * `home_components`, shown by its screen, and the callbacks its cards call, against the stand-in
 * backend.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeComponentTest {
    private lateinit var backend: BackendServer
    private val koin: Koin = GlobalContext.get()
    private val opened = mutableListOf<String>()
    private val callbacks = HomeCallbacks(
        { opened += "campaign" }, { seed -> opened += "patogh $seed" }, { opened += "noting" }, { opened += "invite" },
        { opened += "tickets" }, { opened += "sent tickets" }, { opened += "profile" }, { opened += "wallet" },
    )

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

    private fun signIn(mobile: String) = koin.signIn(backend, mobile)

    /** Keeps the server's settings with their home sections, as the start does. */
    private fun saveServerSettings(accessGrantedShown: Boolean) = runBlocking {
        val json = koin.get<HttpClient>().get("/api/v1/settings").body<JsonObject>()
        val snakeCase = Json { namingStrategy = JsonNamingStrategy.SnakeCase; ignoreUnknownKeys = true; explicitNulls = false; coerceInputValues = true }
        koin.get<AppSettingsStore>().save(
            AppSettings(
                minimumValidVersion = json.getValue("minimum_valid_version").jsonPrimitive.int,
                updateUrl = json.getValue("update_url").jsonPrimitive.content,
                homeNotingAccessGrantedShown = accessGrantedShown,
                homeComponents = snakeCase.decodeFromJsonElement(json.getValue("home_components")),
            ),
        )
    }

    /** The component as the main menu asks Koin for it (ScreenComponentFactory index 7). */
    private fun home(): HomeComponent =
        koin.get { parametersOf(DefaultComponentContext(LifecycleRegistry()), OverlayGate(), callbacks) }

    private fun HomeComponent.awaitState(done: (HomeUiState) -> Boolean): HomeUiState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(uiState.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return uiState.value.also { assertTrue("state not reached: $it", done(it)) }
    }

    private fun HomeComponent.awaitLoaded() = awaitState { it.sections.isNotEmpty() && it.walletInfo.coinBalance != null }

    /** The screen in a window tall enough for every section, past its first-entry loader. */
    private fun showScreen(home: HomeComponent, test: SkikoComposeUiTest.() -> Unit) = runSkikoComposeUiTest(Size(1080f, 5000f)) {
        setContent {
            CompositionLocalProvider(
                LocalContext provides RuntimeEnvironment.getApplication(),
                LocalAppBarStack provides AppBarStack(AppBarConfig(TopBarModel(), true, false)),
            ) { HomeScreen(home) }
        }
        mainClock.advanceTimeBy(2_000)
        test()
    }

    private fun SkikoComposeUiTest.top(text: String) = onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    @Test
    fun theSnapshotAndTheSettingsSectionsInOrderOnTheScreen() {
        signIn("09120000002")
        saveServerSettings(accessGrantedShown = true)
        backend.state.users.single { it.id == 2L }.noting.status = "PAID"
        val home = home()
        val state = home.awaitLoaded()
        assertEquals(
            listOf("image_slider-0", "feature_row-1", "noting-2", "cards-3", "patogh-4", "video_slider-5"),
            state.sections.map { it.id },
        )
        assertEquals(HomeWalletUiState(false, false, 80, 5000.0, 400_000.0), state.walletInfo)
        assertEquals("member", state.userType)
        assertEquals("ONCE", state.inviteCode)
        assertEquals(HomeStatus.PAID, state.noting?.status)
        assertEquals("Reza Karimi", state.userName)

        showScreen(home) {
            // The wallet card leads; a member whose noting the server has unlocked gets the open
            // noting card with the invite number and the noting status.
            onNodeWithText("80").assertExists()
            onNodeWithText("ONCE").assertExists()
            onNodeWithText("In Progress...").assertExists()
            val order = listOf("80", "Wallet", "NOTING Center", "Join", "Meet people who like what you like", "Start here").map { top(it) }
            assertEquals(order.sorted(), order)

            // The video slide's watch button opens the dialog, whose player is the core player; a
            // player that can't be made closes the dialog again.
            onNodeWithText("مشاهده").performClick()
            mainClock.advanceTimeBy(500)
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            mainClock.advanceTimeBy(500)
            onNode(isDialog()).assertExists()
        }
    }

    @Test
    fun aMemberWhoseNotingIsLockedOpensTheNotingCentreFromTheCard() {
        signIn("09120000002")
        saveServerSettings(accessGrantedShown = false)
        val home = home()
        home.awaitLoaded()
        showScreen(home) {
            // The shown card reports the access animation before any tap, and the settings keep it.
            home.awaitState { it.homeNotingAccessGrantedShown }
            assertTrue(koin.get<AppSettingsStore>().settingsFlow.value!!.homeNotingAccessGrantedShown)
            mainClock.advanceTimeBy(1_000)
            // The server's noting status stays LOCKED, and so does the card: each tap opens the centre.
            repeat(2) {
                onNodeWithText("Find out which type you are").performClick()
                mainClock.advanceTimeBy(1_000)
            }
            onNodeWithText("ONCE").assertDoesNotExist()
        }
        assertEquals(listOf("noting", "noting"), opened)
    }

    @Test
    fun aSnapshotThatFailsShowsTheRetryWhichLoadsItAgain() {
        saveServerSettings(accessGrantedShown = false)
        val home = home()
        // Signed out, the server refuses the snapshot: the sections still show, the wallet card
        // offers a retry.
        val state = home.awaitState { it.sections.isNotEmpty() && it.walletInfo.isError }
        assertEquals(null, state.walletInfo.coinBalance)
        showScreen(home) {
            signIn("09120000003")
            onNodeWithText("Try again", substring = true).performClick()
            assertEquals(1000, home.awaitState { it.walletInfo.coinBalance != null }.walletInfo.coinBalance)
            mainClock.advanceTimeBy(500)
            onNodeWithText("1,000").assertExists()
            onNodeWithText("Try again", substring = true).assertDoesNotExist()
        }
    }

    @Test
    fun theCardsCallTheirCallbacksAndLinksGoToTheNavigator() {
        signIn("09120000001")
        saveServerSettings(accessGrantedShown = false)
        val links = mutableListOf<DeepLink>()
        koin.get<LinkNavigator>().navigationHandler = { links += it; true }
        val home = home()
        home.awaitLoaded()

        showScreen(home) {
            onNodeWithText("500").performClick()
            onNodeWithText("Meet people who like what you like").performClick()
            // A user who is not a member sees the noting card locked; its tap asks for an invite.
            onNodeWithText("Find out which type you are").performClick()
            // A section's link goes to the link navigator, which the main menu handles.
            onNodeWithText("Wallet").performClick()
            mainClock.advanceTimeBy(1_000)
        }
        assertEquals(listOf("wallet", "patogh ${PatoghWalletSeed(500, 5000.0, 2_500_000.0)}", "invite"), opened)
        assertEquals(listOf<DeepLink>(DeepLink.Wallet), links)
    }
}
