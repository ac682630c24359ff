package app.deeplink

import android.app.Activity
import android.content.Intent
import app.lazy.CallbackInitializer
import deeplink.DeepLink
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Links the app hands out go through LinkNavigator (from Koin) to the in-app browser, that is the activity in front. */
@RunWith(RobolectricTestRunner::class)
class LinkNavigatorTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val navigator get() = GlobalContext.get().get<LinkNavigator>()

    @After
    fun stop() {
        CallbackInitializer.activityRef = null
        stopKoin()
    }

    @Test
    fun anHttpsLinkOpensAsAViewIntent() {
        CallbackInitializer.activityRef = WeakReference(activity)
        navigator.handleLink(" https://example.org/terms?lang=fa ")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.org/terms?lang=fa", started.dataString)
    }

    @Test
    fun appLinksGoToTheHandlerAndUnknownOnesOutside() {
        CallbackInitializer.activityRef = WeakReference(activity)
        val handled = mutableListOf<DeepLink>()
        navigator.navigationHandler = { handled += it; true }
        navigator.handleLink("notapp://campaign/4")
        assertEquals(listOf<DeepLink>(DeepLink.Campaign("4")), handled)
        assertNull(shadowOf(activity).nextStartedActivity)

        navigator.handleLink("notapp://unknown")
        assertEquals("notapp://unknown", shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(1, handled.size)
    }
}
