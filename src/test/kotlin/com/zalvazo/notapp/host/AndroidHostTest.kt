package com.zalvazo.notapp.host

import com.zalvazo.notapp.R
import com.zalvazo.notapp.MyApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Robolectric runs the app with the manifest and resources that aapt packs from src/main. */
@RunWith(RobolectricTestRunner::class)
class AndroidHostTest {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun manifestAndResourcesReachTheHost() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApp)
        assertEquals("com.zalvazo.notapp", app.packageName)
        assertEquals(app.getString(R.string.app_name), app.applicationInfo.loadLabel(app.packageManager).toString())
    }
}
