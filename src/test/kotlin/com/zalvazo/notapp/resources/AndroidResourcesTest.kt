/*
 * Checks the manifest and resources as Robolectric loads them. The declared application class must
 * be the one instantiated. Generated ids must keep the fixed values that literal ids in other
 * tests rely on. An https link must resolve to MainActivity.
 */
package com.zalvazo.notapp.resources

import android.content.Intent
import android.net.Uri
import com.zalvazo.notapp.MyApp
import com.zalvazo.notapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest and src/main/res as aapt packs them, as Robolectric runs the app with them. */
@RunWith(RobolectricTestRunner::class)
class AndroidResourcesTest {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun manifestAndNumberedResourcesResolve() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApp)
        assertEquals(0x7f11001e, R.string.app_name)
        // 2131820574 is 0x7f11001e written in decimal, so this literal lookup ties the pinned id
        // to the app name's text.
        assertEquals("Notapp", app.getString(2131820574))
        assertEquals("Press back again to leave", app.getString(R.string.wizard_back_hint))
        val res = app.resources
        // These three literal ids must keep naming these entries, because code that holds the
        // numbers would otherwise point at the wrong resource.
        assertEquals("com.zalvazo.notapp:drawable/ic_notification", res.getResourceName(2131230917))
        assertEquals("com.zalvazo.notapp:mipmap/ic_launcher", res.getResourceName(2131623936))
        assertEquals("com.zalvazo.notapp:layout/player_view", res.getResourceName(2131558443))
        // Resolution succeeds only if MainActivity declares a VIEW filter for this scheme, host
        // and path.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://web.example/verifying?id=1"))
        assertEquals("com.zalvazo.notapp.MainActivity", app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
    }
}
