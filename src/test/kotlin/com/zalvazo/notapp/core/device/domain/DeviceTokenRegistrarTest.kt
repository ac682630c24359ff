/*
 * Tests that a new push token, delivered as the push service's intent, becomes a device entry for
 * the signed-in user in the backend state. newToken starts NotFirebaseMessagingService with that
 * intent, then joins every child job of the registrar's scope. The assertions therefore see the
 * finished registration instead of racing it. Setup and teardown match the other backend tests:
 * the base URL property is set first, and teardown clears activityRef, stops Koin and the server,
 * and removes the property.
 */
package com.zalvazo.notapp.core.device.domain

import com.zalvazo.notapp.testing.signIn
import android.content.Intent
import app.lazy.CallbackInitializer
import app.mainmenu.slotconfig.MainMenuComponent
import backend.BackendServer
import com.russhwolf.settings.Settings
import com.zalvazo.notapp.push.NotFirebaseMessagingService
import com.zalvazo.notapp.testing.AppScreen
import java.lang.reflect.Proxy
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A new push token, as the device hands it to the push service, reaches the backend's device list. */
@RunWith(RobolectricTestRunner::class)
class DeviceTokenRegistrarTest {
    private lateinit var backend: BackendServer
    private val koin get() = GlobalContext.get()
    private val mobile = "09120000002"
    /**
     * Recomputed on each read. single fails unless exactly one backend user has this mobile.
     */
    private val devices get() = backend.state.users.single { it.mobile == mobile }.devices

    @Before
    fun startBackend() {
        backend = BackendServer.start(0)
        System.setProperty("notapp.baseUrl", backend.baseUrl)
    }

    @After
    fun stop() {
        // MainActivity keeps itself as the activity in front; the next test's app has none.
        CallbackInitializer.activityRef = null
        stopKoin()
        backend.stop()
        System.clearProperty("notapp.baseUrl")
    }

    /** The token as Firebase delivers it, then waits for the registrar's work. */
    private fun newToken(token: String) {
        val intent = Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token)
        Robolectric.buildService(NotFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
        // Only the scope's direct child jobs are joined. The `!!` fails if the scope's context has
        // no Job.
        runBlocking { koin.get<DeviceRegistrar>().scope.coroutineContext[Job]!!.children.toList().forEach { it.join() } }
    }

    @Test
    fun aNewTokenRegistersTheDeviceOnce() = runBlocking {
        koin.signIn(backend, mobile)

        newToken("token-1")
        assertEquals(listOf("token-1"), devices.map { it.fcmId })
        // The registered token is also cached in Settings under this key. A later delivery of the
        // same token is compared against it.
        assertEquals("token-1", koin.get<Settings>().getStringOrNull("device.cached_token"))

        // Emptying the backend's list makes any second registration visible. The repeated token
        // leaves the list empty, so it was not sent again, while a different token is registered.
        devices.clear()
        newToken("token-1")
        assertTrue(devices.isEmpty())

        newToken("token-2")
        assertEquals(listOf("token-2"), devices.map { it.fcmId })
    }

    /** A token that came before the login is registered by the login (whose main menu the test stands in for). */
    @Test
    fun aTokenFromBeforeLoginIsRegisteredAtLogin() {
        // Every call on this MainMenuComponent answers null, so the login can finish and reach its
        // main menu without the real one.
        loadKoinModules(module {
            factory<MainMenuComponent> {
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MainMenuComponent::class.java)) { _, _, _ -> null } as MainMenuComponent
            }
        })
        newToken("token-early")
        // No one is signed in yet, so the early token is held rather than registered.
        assertTrue(devices.isEmpty())

        val app = AppScreen()
        // Each of the three onboarding pages is passed by waiting for its title and then pressing
        // its button.
        repeat(3) {
            app.waitFor(listOf("Make content", "Earn coins", "Spend them")[it])
            app.click("فهمیدم!")
        }
        app.type(mobile)
        app.toggleBeside("I have read and accept")
        app.click("Get code")
        app.waitFor("I sent you a code by SMS")
        // The code is the first run of five digits in the last SMS the backend sent to this
        // mobile. Either `!!` fails the test if there is no SMS or no code in it.
        app.type(Regex("\\d{5}").find(backend.lastSms(mobile)!!)!!.value)
        app.click("Confirm code")
        // The registration happens asynchronously after the login, so the test polls the backend's
        // list instead of asserting at once.
        app.waitUntil("the device's registration") { devices.isNotEmpty() }
        assertEquals(listOf("token-early"), devices.map { it.fcmId })
    }
}
