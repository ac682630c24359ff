/*
 * Builds MainActivity through Robolectric when each test instance is created, then drives the
 * LinkNavigator from the global Koin context. Activities that get started are read back one at a
 * time from the activity's shadow queue. An external link appears there as a started intent. A
 * link the parser reads goes to navigationHandler and starts nothing. Teardown clears
 * CallbackInitializer.activityRef and stops Koin, so the next test's activity starts without them.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import app.lazy.CallbackInitializer
import com.zalvazo.notapp.MainActivity
import deeplink.DeepLink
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

/** Links the app hands out go through LinkNavigator (from Koin) to the in-app browser, that is MainActivity in front. */
@RunWith(RobolectricTestRunner::class)
class LinkNavigatorTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity get() = controller.get()
    private val navigator get() = GlobalContext.get().get<LinkNavigator>()

    @After
    fun stop() {
        CallbackInitializer.activityRef = null
        stopKoin()
    }

    @Test
    fun anHttpsLinkOpensAsAViewIntent() {
        // The spaces around the link are trimmed before the VIEW intent is built, as its
        // dataString shows.
        navigator.handleLink(" https://example.org/terms?lang=fa ")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.org/terms?lang=fa", started.dataString)

        // A web link that MainActivity is handed and doesn't own goes the same way.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/news")))
        assertEquals("https://example.org/news", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun appLinksGoToTheHandlerAndUnknownOnesOutside() {
        val handled = mutableListOf<DeepLink>()
        // The handler records each DeepLink it gets and returns true to claim it.
        navigator.navigationHandler = { handled += it; true }
        navigator.handleLink("notapp://campaign/4")
        assertEquals(listOf<DeepLink>(DeepLink.Campaign("4")), handled)
        assertNull(shadowOf(activity).nextStartedActivity)

        // The parser does not read this app-scheme link, so the handler is not called (the count
        // stays 1). The raw link is instead started as an outside activity.
        navigator.handleLink("notapp://unknown")
        assertEquals("notapp://unknown", shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(1, handled.size)
    }
}
