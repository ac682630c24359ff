package com.zalvazo.notapp.features.campaign.presentation.ui

import com.zalvazo.notapp.testing.signIn
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import app.core.navigation.AppBarConfig
import app.core.navigation.AppBarStack
import app.core.navigation.LocalAppBarStack
import app.core.navigation.TopBarModel
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.BackendServer
import backend.Participation
import com.arkivanov.decompose.defaultComponentContext
import com.zalvazo.notapp.features.campaign.data.dto.JoinedCampaignVideoDto
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponent
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponentImpl
import com.zalvazo.notapp.features.campaign.presentation.component.JoinedDetailChild
import com.zalvazo.notapp.features.campaign.presentation.component.ReelWizardChild
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The campaign tab in the activity: explore → detail → contract → the join wizard → my campaigns;
 * a joined campaign's page with its steps, and its reel link through the wizard's steps.
 */
@RunWith(RobolectricTestRunner::class)
class CampaignScreenTest {
    private val backend = BackendServer.start(0).also { System.setProperty("notapp.baseUrl", it.baseUrl) }
    private lateinit var campaign: CampaignComponentImpl
    private lateinit var activity: ComponentActivity

    @After
    fun stop() {
        stopKoin()
        backend.stop()
        System.clearProperty("notapp.baseUrl")
    }

    /** The campaign tab of the signed-in seeded user [mobile], drawn in an activity. */
    private fun open(mobile: String = "09120000001") {
        val koin = GlobalContext.get()
        runBlocking { koin.signIn(backend, mobile) }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        activity = controller.get()
        campaign = koin.get<CampaignComponent> { parametersOf(activity.defaultComponentContext(), OverlayGate(), {}) } as CampaignComponentImpl
        controller.start().resume()
        // As the main menu draws it, over its app-bar stack.
        activity.setContent { CompositionLocalProvider(LocalAppBarStack provides AppBarStack(AppBarConfig(TopBarModel(), true, false))) { campaignScreen(campaign) } }
    }

    private val host get() = activity.contentHost!!
    private fun nodes(): List<SemanticsNode> = host.scene.semanticsOwners.flatMap { it.getAllSemanticsNodes(mergingEnabled = true) }
    private fun find(text: String, whole: Boolean) = nodes().firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { if (whole) it.text == text else text in it.text } == true
    }
    private fun waitFor(text: String, millis: Long = 20_000, whole: Boolean = true): SemanticsNode? {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            host.renderFrame()
            find(text, whole)?.takeIf { it.boundsInRoot.width > 0 }?.let { return it }
            Thread.sleep(10)
        }
        return null
    }
    private fun shown(text: String, whole: Boolean = true) = checkNotNull(waitFor(text, whole = whole)) { "\"$text\" not shown; shown: " + nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }

    /**
     * Taps [label] (again while a page is still sliding in) until [next] shows; [link] taps the
     * start of a text that begins with [label], as a link inside a longer text.
     */
    private fun tap(label: String, next: String, link: Boolean = false) {
        repeat(5) { attempt ->
            // Once the label has gone, the tap took and the next page is still coming in.
            if (attempt > 0 && find(label, !link) == null) {
                shown(next)
                return
            }
            val bounds = shown(label, whole = !link).boundsInRoot
            val at = if (link) Offset(bounds.left + 30, bounds.top + 8) else bounds.center
            host.scene.sendPointerEvent(PointerEventType.Press, Offset(at.x, at.y))
            host.scene.sendPointerEvent(PointerEventType.Release, Offset(at.x, at.y))
            if (waitFor(next, 3_000) != null) return
        }
        shown(next)
    }

    private inline fun <reified C> awaitActive(): C {
        val deadline = System.currentTimeMillis() + 20_000
        while (campaign.childStack.value.active.instance !is C) {
            check(System.currentTimeMillis() < deadline) { "${C::class.simpleName} not open" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return campaign.childStack.value.active.instance as C
    }

    @Test
    fun aCampaignIsJoinedFromItsCardThroughItsContract() {
        open()
        shown("All campaigns")
        tap("Summer drinks", "Description")
        // The payment section's cards (below the screen): the third slot's level, reward and bonus.
        assertTrue(onPage("سطح 3"))
        assertTrue(onPage("300"))
        assertTrue(onPage("به ازای هر 100K ویو، 100+ نات کوین"))
        // The checkbox's text starts with the link to the terms, which opens the contract.
        tap("Terms and conditions", "The video is your own work and shows the product as it is.", link = true)
        tap("I have read and accept", "Join now")
        tap("Join now", "Do you want to join this campaign?")
        tap("Join", "You joined the campaign.")
        // Back on the tabs, on my campaigns, with the new campaign waiting for its video.
        tap("Done", "Waiting for your video")
    }

    @Test
    fun aReelLinkIsSentThroughTheWizardsSteps() {
        // The user's video for Morning coffee is accepted: its reel link is due.
        backend.state.participations += Participation(1, 5, 2, 0, video = JoinedCampaignVideoDto(status = "ACCEPTED"))
        open()
        shown("All campaigns")
        campaign.openJoinedDetail(5, 2)
        awaitActive<JoinedDetailChild>().component.openReelWizard("Morning coffee")

        // The link's field and its checks, then send once both pass.
        val field = checkNotNull(run {
            val deadline = System.currentTimeMillis() + 20_000
            var node: SemanticsNode? = null
            while (node == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                node = nodes().firstOrNull { SemanticsActions.SetText in it.config }
            }
            node
        }) { "no link field" }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("https://www.instagram.com/reel/Cx1abc/"))
        tap("Send link", "Your reel link was sent for review.")
        tap("Done", "Morning coffee")
        awaitActive<JoinedDetailChild>()
        assertEquals("PENDING", backend.state.participations.single { it.campaignId == 5L }.reel?.status?.uppercase())
    }

    private fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    /** The texts on the page (laid out, on screen or below it in its scroll). */
    private fun onPage(text: String) = nodes().any { n -> text in texts(n) }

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
        tap("Sneaker launch", "Video")
        // The video step is done: its badge reads accepted, with the times it was sent and
        // reviewed, and it asks for no video.
        assertTrue(onPage("Accepted"))
        assertTrue(onPage("Sent time"))
        assertTrue(onPage("Review time"))
        assertFalse(onPage("Send video"))
        // The reel step is open: it waits for the link, and its button opens the reel wizard.
        assertTrue(onPage("Waiting for the link of your published reel"))
        // The labels measure as their texts, so the status row's connectors (6 px of padding on
        // each side of their line) and the publish step's countdown boxes (28 px at least), the
        // last of them the days, get room.
        val row = listOf("Joined", "Video approved", "Published", "Paid").map { label -> nodes().single { label in texts(it) }.boundsInRoot }
        row.zipWithNext { a, b -> assertTrue("no connector between $a and $b", b.left - a.right > 12) }
        val boxes = listOf("دقیقه", "ساعت", "روز").associateWith { unit -> nodes().single { unit in texts(it) }.parent!! }
        for ((unit, box) in boxes) assertTrue("the $unit box", box.boundsInRoot.width >= 28)
        // The reel is due 5 days after the seed is loaded: 4 days and some hours are left.
        assertEquals(listOf("4", "روز"), boxes.getValue("روز").children.flatMap(::texts))
        press("Send reel link") { campaign.childStack.value.active.instance is ReelWizardChild }
    }

    @Test
    fun aPaidCampaignsPaymentStepShowsThePaidAmount() {
        // The seeded user 09120000002 was paid for "Winter boots": its reward of 90 and a bonus of 15.
        open("09120000002")
        tap("My campaigns", "Winter boots")
        tap("Winter boots", "Video")
        assertTrue(onPage("The reward was paid to your wallet"))
        assertTrue(onPage("90"))
        assertTrue(onPage("15"))
        assertTrue(onPage("https://www.instagram.com/reel/Tr14boots/"))
    }
}
