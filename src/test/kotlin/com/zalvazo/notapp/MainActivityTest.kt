package com.zalvazo.notapp

import app.lazy.CallbackInitializer
import backend.BackendServer
import com.zalvazo.notapp.testing.AppScreen
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The app starts as Android starts it: MyApp, then MainActivity with the root and its login. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var backend: BackendServer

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

    @Test
    fun startShowsTheSplashsFirstBotLine() {
        AppScreen().waitFor("Loading settings...")
    }
}
