package com.zalvazo.notapp.features.campaign.presentation.ui

import com.zalvazo.notapp.testing.signIn
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import com.arkivanov.decompose.defaultComponentContext
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponent
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ticket.OverlayGate

/** The campaign tab in the activity: explore → detail → contract → the join wizard → my campaigns. */
@RunWith(RobolectricTestRunner::class)
class CampaignScreenTest {
    private val backend = BackendServer.start(0).also { System.setProperty("notapp.baseUrl", it.baseUrl) }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
        System.clearProperty("notapp.baseUrl")
    }

    @Test
    fun aCampaignIsJoinedFromItsCardThroughItsContract() {
        val koin = GlobalContext.get()
        runBlocking {
            val mobile = "09120000001"
            koin.signIn(backend, mobile)
        }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        val campaign = koin.get<CampaignComponent> { parametersOf(activity.defaultComponentContext(), OverlayGate(), {}) }
        controller.start().resume()
        activity.setContent { campaignScreen(campaign) }
        val host = activity.contentHost!!

        fun nodes(): List<SemanticsNode> = host.scene.semanticsOwners.flatMap { it.getAllSemanticsNodes(mergingEnabled = true) }
        fun find(text: String) = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.trim() == text } == true }
        fun waitFor(text: String, millis: Long = 20_000): SemanticsNode? {
            val deadline = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                host.renderFrame()
                find(text)?.takeIf { it.boundsInRoot.width > 0 }?.let { return it }
                Thread.sleep(10)
            }
            return null
        }
        fun shown(text: String) = checkNotNull(waitFor(text)) { "\"$text\" not shown; shown: " + nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
        /** Taps [label] (again while a page is still sliding in) until [next] shows. */
        fun tap(label: String, next: String) {
            repeat(5) {
                val at = shown(label).boundsInRoot.center
                host.scene.sendPointerEvent(PointerEventType.Press, Offset(at.x, at.y))
                host.scene.sendPointerEvent(PointerEventType.Release, Offset(at.x, at.y))
                if (waitFor(next, 3_000) != null) return
            }
            shown(next)
        }

        shown("All campaigns")
        tap("Summer drinks", "Cool Co")
        tap("Terms and conditions", "The video is your own work and shows the product as it is.")
        tap("I have read and accept", "Join now")
        tap("Join now", "Do you want to join this campaign?")
        tap("Join", "You joined the campaign.")
        // Back on the tabs, on my campaigns, with the new campaign waiting for its video.
        tap("Done", "Waiting for your video")
    }
}
