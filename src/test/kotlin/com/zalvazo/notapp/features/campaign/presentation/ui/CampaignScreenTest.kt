package com.zalvazo.notapp.features.campaign.presentation.ui

import com.zalvazo.notapp.testing.signIn
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.ActivityComposeHost
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import com.arkivanov.decompose.defaultComponentContext
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponent
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponentImpl
import com.zalvazo.notapp.features.campaign.presentation.component.ReelWizardChild
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ticket.OverlayGate

/**
 * The campaign tab in the activity: explore → detail → contract → the join wizard → my campaigns,
 * and a joined campaign's page with its steps.
 */
@RunWith(RobolectricTestRunner::class)
class CampaignScreenTest {
    private val backend = BackendServer.start(0).also { System.setProperty("notapp.baseUrl", it.baseUrl) }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
        System.clearProperty("notapp.baseUrl")
    }

    private lateinit var campaign: CampaignComponent
    private lateinit var host: ActivityComposeHost

    /** The campaign tab of [mobile], signed in, in an activity's scene. */
    private fun open(mobile: String) {
        val koin = GlobalContext.get()
        runBlocking {
            koin.signIn(backend, mobile)
        }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        campaign = koin.get<CampaignComponent> { parametersOf(activity.defaultComponentContext(), OverlayGate(), {}) }
        controller.start().resume()
        activity.setContent { campaignScreen(campaign) }
        host = activity.contentHost!!
    }

    private fun nodes(): List<SemanticsNode> = host.scene.semanticsOwners.flatMap { it.getAllSemanticsNodes(mergingEnabled = true) }
    private fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text.trim() }
    private fun find(text: String) = nodes().firstOrNull { n -> text in texts(n) }
    private fun waitFor(text: String, millis: Long = 20_000): SemanticsNode? {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            host.renderFrame()
            find(text)?.takeIf { it.boundsInRoot.width > 0 }?.let { return it }
            Thread.sleep(10)
        }
        return null
    }
    private fun shown(text: String) = checkNotNull(waitFor(text)) { "\"$text\" not shown; shown: " + nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
    /** Taps [label] (again while a page is still sliding in) until [next] shows. */
    private fun tap(label: String, next: String) {
        repeat(5) {
            val at = shown(label).boundsInRoot.center
            host.scene.sendPointerEvent(PointerEventType.Press, Offset(at.x, at.y))
            host.scene.sendPointerEvent(PointerEventType.Release, Offset(at.x, at.y))
            if (waitFor(next, 3_000) != null) return
        }
        shown(next)
    }
    /** The texts on the page (laid out, on screen or below it in its scroll). */
    private fun onPage(text: String) = nodes().any { n -> text in texts(n) }

    @Test
    fun aCampaignIsJoinedFromItsCardThroughItsContract() {
        open("09120000001")
        shown("All campaigns")
        tap("Board game", "Dice Co")
        tap("Terms and conditions", "The video is your own work.")
        tap("I have read and accept", "Join now")
        tap("Join now", "Do you want to join this campaign?")
        tap("Join", "You joined the campaign.")
        // Back on the tabs, on my campaigns, with the new campaign waiting for its video.
        tap("Done", "Waiting for your video")
    }

    /** Presses the enabled button labelled [label] and runs the app until [done]. */
    private fun press(label: String, done: () -> Boolean) {
        val button = checkNotNull(nodes().firstOrNull { SemanticsActions.OnClick in it.config && label in texts(it) }) { "no button \"$label\"" }
        assertFalse("\"$label\" is disabled", SemanticsProperties.Disabled in button.config)
        button.config[SemanticsActions.OnClick].action!!.invoke()
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "\"$label\" did nothing" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun aCampaignAtThePublishmentStageShowsItsVideoDoneAndItsReelStepOpen() {
        // The seeded user 09120000002's video for "Sneaker launch" was accepted; no reel link yet.
        open("09120000002")
        tap("My campaigns", "Sneaker launch")
        tap("Sneaker launch", "Send the video")
        // The video step is done: its badge reads accepted, with the times it was sent and
        // reviewed, and it asks for no video.
        assertTrue(onPage("Accepted"))
        assertTrue(onPage("Sent time"))
        assertTrue(onPage("Review time"))
        assertFalse(onPage("Send video"))
        // The reel step is open: it waits for the link, and its button opens the reel wizard.
        assertTrue(onPage("Waiting for the link of your published reel"))
        press("Send reel link") { (campaign as CampaignComponentImpl).childStack.value.active.instance is ReelWizardChild }
    }

    @Test
    fun aPaidCampaignsPaymentStepShowsThePaidAmount() {
        // The seeded user 09120000002 was paid for "Winter boots": its reward of 90 and a bonus of 15.
        open("09120000002")
        tap("My campaigns", "Winter boots")
        tap("Winter boots", "Send the video")
        assertTrue(onPage("The reward was paid to your wallet"))
        assertTrue(onPage("90"))
        assertTrue(onPage("15"))
        assertTrue(onPage("https://www.instagram.com/reel/Tr14boots/"))
    }
}
