/*
 * Tests the session store, the settings store and the HTTP clients as the app's Koin graph builds
 * them. A BaseUrlServer answers every request with status 200 and no body, and records four of its
 * headers. restart() stops Koin and starts it again with appModules over the same Robolectric
 * application. Anything still there after a restart was therefore written to the preferences, not
 * held in memory. Teardown stops Koin and closes the server.
 */
package com.zalvazo.notapp.core.data

import app.event.serialization.SessionSnapshot
import app.event.serialization.SessionTokens
import app.event.serialization.UserProfile
import app.home.settings.AppCity
import app.home.settings.AppSettings
import app.home.settings.AppSettingsStore
import com.zalvazo.notapp.appModules
import com.zalvazo.notapp.core.data.http.HttpClientFactory
import com.zalvazo.notapp.core.data.session.SessionStore
import com.zalvazo.notapp.testing.BaseUrlServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Session and settings storage and the HTTP clients, as Koin hands them to the app. */
@RunWith(RobolectricTestRunner::class)
class CoreStorageAndClientTest {
    private val requests = mutableListOf<Map<String, String?>>()
    /**
     * Each request's values for these four headers are stored in arrival order, with null for a
     * header that is absent. The assertions compare requests by position.
     */
    private val server = BaseUrlServer { exchange ->
        requests += listOf("Authorization", "X-OS", "X-OS-Version", "Accept").associateWith { exchange.requestHeaders.getFirst(it) }
        exchange.sendResponseHeaders(200, -1)
    }

    @After
    fun stop() {
        stopKoin()
        server.close()
    }

    /** Koin as MyApp started it. */
    private fun startApp(): Koin = GlobalContext.get()

    /** The app process ends and starts again over the same preferences. */
    private fun restart(): Koin {
        stopKoin()
        return startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(appModules())
        }.koin
    }

    private val user = UserProfile(7L, "Sara", "https://img/7.png", "active", "female", 946684800L, "09120000000")

    @Test
    fun sessionSurvivesARestartAndClearRemovesIt() = runBlocking {
        startApp().get<SessionStore>().saveSession(SessionTokens("token-1"), user)

        val restored = restart().get<SessionStore>()
        // hydrated is already true when Koin hands out the store, so the stored session has been
        // loaded before the first read.
        assertTrue(restored.hydrated.value)
        assertEquals(SessionSnapshot(SessionTokens("token-1"), user), restored.state.value)

        // The user is rewritten just before clear. The restart below then shows that clear removes
        // the tokens and the user saved after them, and that neither comes back.
        restored.saveUser(user.withImageUrl("https://img/8.png"))
        restored.clear()
        assertFalse(restored.state.value.hasAccessToken())

        val afterClear = restart().get<SessionStore>().state.value
        assertNull(afterClear.tokens)
        assertNull(afterClear.user)
    }

    @Test
    fun appSettingsRoundTripAcrossARestart() = runBlocking {
        val saved = AppSettings(
            minimumValidVersion = 18,
            updateUrl = "https://example.test/update",
            defaultCitySlug = "tehran",
            seenOnboardingIds = listOf("1", "2"),
            cities = listOf(AppCity(1, "https://img/tehran.png", "Tehran", "tehran", "active")),
        )
        val store = startApp().get<AppSettingsStore>()
        // A fresh store has null settings until the first save. After save returns, the flow
        // already holds the saved value.
        assertNull(store.settingsFlow.value)
        store.save(saved)
        assertEquals(saved, store.settingsFlow.value)

        assertEquals(saved, restart().get<AppSettingsStore>().settingsFlow.value)
    }

    @Test
    fun defaultClientSendsTheTokenOnlyOnceSignedInAndTheMarketClientNever() = runBlocking {
        val koin = startApp()
        val api = koin.get<HttpClient>()
        // The market client is a separate definition, looked up by its named qualifier.
        val market = koin.get<HttpClient>(named("marketHttpClient"))

        api.get("/api/v1/profile")
        koin.get<SessionStore>().saveSession(SessionTokens("token-2"), user)
        api.get("/api/v1/profile")
        market.get("/v1/user-payments/1")

        // The first request, made before any session, has no Authorization header. After
        // saveSession, the same client object sends the new token, so the token is read per
        // request rather than fixed when the client is built. The market client sends none even
        // while signed in.
        assertEquals(listOf(null, "Bearer token-2", null), requests.map { it["Authorization"] })
        // Both clients add the platform headers to every request, whether or not a session exists.
        requests.forEach {
            assertEquals("android", it["X-OS"])
            assertEquals(android.os.Build.VERSION.RELEASE, it["X-OS-Version"])
            assertEquals("application/json", it["Accept"])
        }
    }

    @Test
    fun callerHeadersOverrideThePlatformOnes() = runBlocking {
        val store = startApp().get<SessionStore>()
        // A client built straight from the factory, with addAuthHeader false and a caller map that
        // sets X-OS. The single recorded request carries "web" instead of "android", so the
        // caller's value replaces the platform one.
        HttpClientFactory.createClient(
            engine = OkHttp.create(),
            baseUrl = System.getProperty("notapp.baseUrl"),
            tokenStore = store,
            defaultHeaders = mapOf("X-OS" to "web"),
            addAuthHeader = false,
        ).get("/api/v1/home")
        assertEquals("web", requests.single()["X-OS"])
    }
}
