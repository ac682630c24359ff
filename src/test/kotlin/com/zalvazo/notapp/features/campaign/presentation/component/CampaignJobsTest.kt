/*
 * Drives the campaign tab end to end on Robolectric against an in-process BackendServer that is
 * started for each test. The tests move through the child stack by calling the component's
 * navigation methods, and they poll the active child and its Value states with await, which pumps
 * the main looper so coroutines and bot typing can advance. The helpers joinThroughWizard, upload,
 * reel and cancel each run one wizard to its end and return its final state. Tests then check the
 * bot's texts, the wizard steps, and the campaign status the server reports.
 */
package com.zalvazo.notapp.features.campaign.presentation.component

import com.zalvazo.notapp.testing.signIn
import android.app.Application
import android.net.Uri
import android.os.Looper
import app.campaign.chat.DoneClicked
import app.campaign.chat.JoinClicked
import app.campaign.chat.JoinUiState
import app.campaign.chat.Joined
import app.campaign.model2.CampaignStatus
import app.campaign.model2.CampaignStatusParser
import app.upload.model.Picked
import app.upload.model.UploadIntentClose
import app.upload.model.UploadIntentNone
import app.upload.model.UploadVideoUiState
import backend.BackendServer
import campaign.CampaignDetailUiState
import campaign.JoinedCampaignDetailUiState
import com.arkivanov.decompose.DecomposeSettings
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.zalvazo.notapp.core.presentation.chat.BotItem
import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.video.VideoUploadService
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.CancelJoinState
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.ConfirmClicked
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.ConfirmStep
import com.zalvazo.notapp.features.campaign.presentation.contract.component.ContractUiState
import event.state.JoinedUiState
import java.io.File
import java.time.Duration
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reel.ReelIntent
import reel.ReelUiState
import reel.ReelWizardState
import ticket.OverlayGate
import uistate.ExploreUiState

/**
 * The campaign tab as the main menu creates it (Koin, with the context, the overlay gate and the
 * open-profile callback), signed in as the seeded user 09120000001 against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class CampaignJobsTest {
    /**
     * Started before every test and stopped after it; its baseUrl is published through the
     * notapp.baseUrl property before sign-in and before the component is created.
     */
    private lateinit var backend: BackendServer
    /**
     * A getter rather than a stored instance, so every access reads GlobalContext afresh instead
     * of holding one Koin across the stopKoin call in stop.
     */
    private val koin get() = GlobalContext.get()
    /**
     * The same gate given to the component; tests read enabledValue on it to check whether the bot
     * overlay is allowed on the current page.
     */
    private val gate = OverlayGate()
    /**
     * Set from the Koin-resolved CampaignComponent by a cast, which throws if Koin binds some
     * other implementation.
     */
    private lateinit var campaign: CampaignComponentImpl

    @Before
    fun start() {
        // Disables Decompose's main-thread check for the navigation calls these tests make.
        DecomposeSettings.update { it.copy(mainThreadCheckEnabled = false) }
        // Port 0 lets the server take any free port, so its address is known only through baseUrl.
        backend = BackendServer.start(0)
        // Set before signing in and before resolving the component, so the property is already in
        // place when they reach the server.
        System.setProperty("notapp.baseUrl", backend.baseUrl)
        // The expectations below, such as the first-page level, campaign 14 already joined and
        // slot sequence 2, rest on this seeded account's data.
        signIn("09120000001")
        // The lifecycle is resumed before the component is created, so the component and its
        // children are active at once with no host to resume them.
        val context = DefaultComponentContext(LifecycleRegistry().apply { resume() })
        // The empty lambda makes any open-profile request a no-op here.
        campaign = koin.get<CampaignComponent>(parameters = { parametersOf(context, gate, {}) }) as CampaignComponentImpl
    }

    @After
    fun stop() {
        GlobalContext.stopKoin()
        // The server stops before the property is cleared; start sets the property again for the
        // next test's server.
        backend.stop()
        System.clearProperty("notapp.baseUrl")
    }

    /**
     * Binds the shared signIn helper to this test's server and to the current Koin.
     */
    private fun signIn(mobile: String) = koin.signIn(backend, mobile)

    /** Runs the main looper (and with it the components' coroutines) until [done] holds; [tick] runs each round. */
    private fun <T> await(value: () -> T, tick: () -> Unit = {}, done: (T) -> Boolean): T {
        // A 20-second wall-clock limit; when it runs out, check throws with the last value read,
        // so the failure shows where the state stalled.
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            val v = value()
            // Checked before any tick, so a condition that already holds returns without running
            // the looper.
            if (done(v)) return v
            check(System.currentTimeMillis() < deadline) { "timed out; last value: $v" }
            // Runs before the looper step, so callers can finish the bot's typing each round and
            // let the wizard move on.
            tick()
            // Advances the paused main looper's clock by 200 ms, running posted work and any
            // delayed tasks that fall due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // A short real sleep lets work on other threads make progress between rounds.
            Thread.sleep(10)
        }
    }

    /**
     * Polls until the top of the child stack is a C; the final cast cannot fail, because await
     * only returns a value that passed the is-check.
     */
    private inline fun <reified C> active(): C = await({ campaign.childStack.value.active.instance }) { it is C } as C

    /**
     * Bot items in display order, with null texts dropped.
     */
    private fun ChatUiState.botTexts() = visible.filterIsInstance<BotItem>().mapNotNull { it.text }

    /**
     * Waits for the tabs child on every read, so after a wizard returns to the tabs this still
     * yields the current tabs component.
     */
    private val tabs get() = active<TabsChild>().component

    @Test
    fun exploreAndMineListEveryPageOfTheUsersCampaigns() {
        // Read without await, so the header must already hold the user's name when start returns.
        assertEquals("Sara Ahmadi", campaign.headerState.value.userName)
        val explore = tabs.explore.uiState as Value<ExploreUiState>
        // Waiting on isLoading as well as the count keeps the assertions from running while the
        // first page is still arriving.
        await({ explore.value }) { it.items.size == 10 && !it.isLoading }
        // 2 is the same sequence the join helpers pass to openDetail and the detail reports back
        // as userSlot.sequence.
        assertEquals(2, explore.value.currentLevel?.sequence)
        tabs.explore.loadNextItems()
        // The second page adds 4 items: 10 + 4 = 14.
        await({ explore.value }) { it.items.size == 14 }
        tabs.explore.loadNextItems() // the last page was short: nothing more is asked for
        // Two seconds of looper time give any extra page request the chance to land before the ids
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals((1L..14L).toList(), explore.value.items.map { it.id }) // each page after the ones shown

        // The user joins campaign 1 and the nine new ones; with the seeded campaign 14 that is 11.
        val joinFlows = (listOf(1L) + (5L..13L)).map { id -> joinThroughWizard(id) }
        // Every join must end on Joined; a refused one would leave the joined list short of 11.
        assertTrue(joinFlows.all { it.step == Joined })
        val mine = tabs.joined.uiState as Value<JoinedUiState>
        // Refreshed before it is read, so the list reflects the joins just made.
        tabs.joined.refresh()
        await({ mine.value }) { it.items.size == 10 && !it.isRefreshing }
        tabs.joined.loadNextItems()
        // 1 + 9 + 1 = 11 joined campaigns: a full first page of 10 and a single item on the
        // second.
        await({ mine.value }) { it.items.size == 11 }
        assertTrue(mine.value.hasLoaded)
        // Compared as sets, so only the last item's position is checked, on the next line.
        assertEquals(setOf(1L, 14L) + (5L..13L), mine.value.items.mapNotNull { it.id }.toSet())
        assertEquals(14L, mine.value.items.last().id) // the earliest joined, alone on the second page
    }

    /** Detail, its contract, then the join wizard; returns the wizard's last state. */
    private fun joinThroughWizard(campaignId: Long): JoinUiState {
        // Opens the detail for slot sequence 2.
        campaign.openDetail(campaignId, 2)
        val detail = active<DetailChild>().component
        // Kept for its title, which the join wizard is opened with further down.
        val detailState = await({ (detail.uiState as Value<CampaignDetailUiState>).value }) { !it.isLoading }
        campaign.openCampaignContract(campaignId)
        val contract = active<CampaignContractChild>().component
        // The contract's content must be loaded before it can be accepted.
        await({ (contract.uiState as Value<ContractUiState>).value }) { it.content != null }
        contract.onAccept()
        // Accepting returns to the detail, so the active child is looked up again and must report
        // acceptedTerms.
        assertTrue(await({ (active<DetailChild>().component.uiState as Value<CampaignDetailUiState>).value }) { it.acceptedTerms }.acceptedTerms)
        // The double !! fails the test at once if the detail or its title did not load.
        detail.openJoinWizard(detailState.detail!!.title!!)
        val join = active<JoinWizardChild>().component
        val ui = join.uiState as Value<JoinUiState>
        // The opening question has to finish typing and the input must be offered before Join can
        // be pressed.
        await({ ui.value }, join::onBotTypingFinished) { it.inputVisible && !it.isProcessing }
        join.onIntent(JoinClicked("Join"))
        // One bot text means the server's reply, a success or a refusal, is now in the chat;
        // callers read that text.
        val last = await({ ui.value }, join::onBotTypingFinished) { it.inputVisible && !it.isProcessing && it.chat.botTexts().size == 1 }
        // On success, Done leaves the wizard; on a refusal the wizard is closed by hand, which
        // lands on the detail, and onBack then pops to the tabs.
        if (last.step == Joined) join.onIntent(DoneClicked("Done")) else { join.closeWizard(); active<DetailChild>(); campaign.onBack() }
        // Either way the helper ends on the tabs, so joins can be chained.
        active<TabsChild>()
        return last
    }

    @Test
    fun detailContractAndJoinTellTheUserWhyAJoinFails() {
        campaign.openDetail(5, 2)
        val detail = await({ (active<DetailChild>().component.uiState as Value<CampaignDetailUiState>).value }) { !it.isLoading }
        assertEquals("Morning coffee", detail.detail!!.title)
        assertEquals(2, detail.userSlot!!.sequence)
        assertFalse(detail.acceptedTerms)
        campaign.openCampaignContract(5)
        val contract = (active<CampaignContractChild>().component.uiState as Value<ContractUiState>)
        assertEquals("Content", await({ contract.value }) { it.content != null }.content!!.clauses.single().title)
        // Going back leaves the terms unaccepted; the gate holds the bot overlay off on every page above the tabs.
        active<CampaignContractChild>().component.onBack()
        assertFalse((active<DetailChild>().component.uiState as Value<CampaignDetailUiState>).value.acceptedTerms)
        assertFalse(gate.enabledValue.value)
        campaign.onBack()
        active<TabsChild>()
        // Back on the tabs, the gate allows the overlay again.
        assertTrue(gate.enabledValue.value)
        // A campaign the server doesn't know ends the detail's load with nothing to show.
        campaign.openDetail(99, 2)
        assertEquals(null, await({ (active<DetailChild>().component.uiState as Value<CampaignDetailUiState>).value }) { !it.isLoading }.detail)
        campaign.onBack()

        val joined = joinThroughWizard(5)
        assertEquals(listOf("You joined the campaign."), joined.chat.botTexts())
        // A successful join switches the tabs to index 1, where the joined list is.
        assertEquals(1, tabs.selectedIndex.value)
        // The server's reasons, as the user reads them; the wizard stays on its question.
        assertEquals(listOf("You are already in this campaign."), joinThroughWizard(5).chat.botTexts())
        assertEquals(listOf("The joining time of this campaign is over."), joinThroughWizard(2).chat.botTexts())
        assertEquals(listOf("You have already used this campaign."), joinThroughWizard(4).chat.botTexts()) // its slot is full
        val notStarted = joinThroughWizard(3) // a reason the wizard doesn't name
        assertEquals(listOf("Something went wrong on our side. Please try again later."), notStarted.chat.botTexts())
        // A refusal with no specific text still leaves the wizard off Joined.
        assertFalse(notStarted.step == Joined)
    }

    private fun joinedDetail(campaignId: Long): Pair<JoinedDetailChild, JoinedCampaignDetailUiState> {
        // Opened from the tabs component, with slot sequence 2.
        tabs.openJoinedDetail(campaignId, 2)
        val child = active<JoinedDetailChild>()
        // Returns the child together with its first loaded state.
        return child to await({ (child.component.uiState as Value<JoinedCampaignDetailUiState>).value }) { !it.isLoading }
    }

    /**
     * Waits until loading is done and the detail's raw detailStatus, parsed by
     * CampaignStatusParser, equals the wanted status, since the page loads again after each
     * wizard.
     */
    private fun detailStatus(child: JoinedDetailChild, status: CampaignStatus) =
        await({ (child.component.uiState as Value<JoinedCampaignDetailUiState>).value }) { !it.isLoading && CampaignStatusParser.parse(it.detail?.detailStatus) == status }

    /** Picks [video], sends it and runs the upload service that the wizard starts; returns the wizard's state. */
    private fun upload(video: File): UploadVideoUiState {
        val wizard = active<UploadVideoWizardChild>().component
        await({ wizard.ui.value }, wizard::onBotTypingFinished) { it.inputVisible && it.chat.botTexts().isNotEmpty() }
        // A file URI to the written file is picked, typed as mp4.
        wizard.onIntent(Picked(video.name, "video/mp4", Uri.fromFile(video).toString()))
        wizard.onIntent(UploadIntentNone)
        val app = RuntimeEnvironment.getApplication()
        // Robolectric records the service the wizard starts instead of running it, so the test
        // takes that intent and builds and starts the service itself.
        val intent = await({ shadowOf(app as Application).nextStartedService }, wizard::onBotTypingFinished) { it != null }
        val service = Robolectric.buildService(VideoUploadService::class.java, intent).create().startCommand(0, 1)
        // A task id, no processing and input offered again mark the end of the upload, whether it
        // was accepted or refused.
        val done = await({ wizard.ui.value }, wizard::onBotTypingFinished) { it.taskId != null && !it.isProcessing && it.inputVisible }
        // The service stops itself when the task ends; Android then destroys it.
        await({ shadowOf(service.get()).isStoppedBySelf }) { it }
        // Stands in for the system destroying the service after it stops itself.
        service.destroy()
        return done
    }

    private fun reel(link: String): ReelWizardState {
        val reel = active<ReelWizardChild>().component
        val ui = reel.uiState as Value<ReelWizardState>
        // The link field's input shows two validation items.
        await({ ui.value }, reel::onBotTypingFinished) { (it.ui as? ReelUiState.Input)?.items?.size == 2 }
        reel.onIntent(ReelIntent.TextChanged("my reel"))
        // Plain text fails both checks; a reel link on the next intent passes both.
        assertEquals(listOf(false, false), (ui.value.ui as ReelUiState.Input).items.map { it.isValid })
        reel.onIntent(ReelIntent.TextChanged(link))
        assertEquals(listOf(true, true), (ui.value.ui as ReelUiState.Input).items.map { it.isValid })
        reel.onIntent(ReelIntent.Submit("Send link"))
        return await({ ui.value }, reel::onBotTypingFinished) { !it.isSubmitted }
    }

    private fun cancel(): CancelJoinState {
        val cancel = active<CancelWizardChild>().component
        val ui = cancel.uiState as Value<CancelJoinState>
        await({ ui.value }, cancel::onBotTypingFinished) { it.isInputReady && it.chat.botTexts().isNotEmpty() }
        cancel.onIntent(ConfirmClicked("Leave the campaign"))
        return await({ ui.value }, cancel::onBotTypingFinished) { !it.isSubmitting }
    }

    @Test
    fun aJoinedCampaignTakesTheVideoThenTheReelLinkAndCanBeLeft() {
        joinThroughWizard(5)
        val (child, detail) = joinedDetail(5)
        // Right after joining, the campaign waits for the video.
        assertEquals(CampaignStatus.PendingApprovalWaitingForSendVideo, CampaignStatusParser.parse(detail.detail!!.detailStatus))
        assertEquals(2, detail.userSlot!!.sequence)

        child.component.openUploadVideoWizard("Morning coffee")
        // Random(3) seeds the generator, so the 1.2 MB clip has the same content on every run.
        val video = File(RuntimeEnvironment.getApplication().filesDir, "clip.mp4").apply { writeBytes(Random(3).nextBytes(1_200_000)) }
        val uploaded = upload(video)
        // The chat is the assertion message, so a failed upload shows what the bot said.
        assertEquals(uploaded.chat.toString(), app.upload.model.UploadStep.Uploaded, uploaded.step)
        assertEquals("Your video was uploaded.", uploaded.chat.botTexts().last())
        // Leaving the wizard after a successful upload returns to the detail, which loads again.
        active<UploadVideoWizardChild>().component.onIntent(app.upload.model.UploadIntentStart())
        // Back on the detail, which loads again: the video waits for review.
        detailStatus(active(), CampaignStatus.PendingApprovalWaitingForAdminReview)

        active<JoinedDetailChild>().component.openReelWizard("Morning coffee")
        val sent = reel("https://www.instagram.com/reel/Cx1abc/")
        assertEquals("Your reel link was sent for review.", sent.chat.botTexts().last())
        // Once the link is sent, the reel UI shows Loading instead of the input.
        assertEquals(ReelUiState.Loading, sent.ui)
        active<ReelWizardChild>().component.onIntent(ReelIntent.Done("Done"))
        detailStatus(active(), CampaignStatus.PendingPublishmentWaitingForAdminReview)

        active<JoinedDetailChild>().component.openCancelWizard("Morning coffee")
        val left = cancel()
        // ConfirmStep means the leave went through.
        assertEquals(ConfirmStep, left.step)
        assertEquals(listOf("You left the campaign."), left.chat.botTexts())
        active<CancelWizardChild>().component.onIntent(com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.DoneClicked("Done"))
        val mine = active<TabsChild>().component.joined.uiState as Value<JoinedUiState>
        assertEquals(1, tabs.selectedIndex.value)
        // Campaign 5 must be missing from the joined list once it has loaded again.
        await({ mine.value }) { !it.isRefreshing && it.hasLoaded && it.items.none { item -> item.id == 5L } }
    }

    @Test
    fun aWizardLeftByBackLeavesNoFollowUpForTheNextJoin() {
        // Campaign 14 is already joined in the seed, so no join is needed here.
        val (child, _) = joinedDetail(14)
        child.component.openReelWizard("Winter boots")
        active<ReelWizardChild>()
        // Back twice: first out of the reel wizard, then out of the detail.
        campaign.onBack()
        active<JoinedDetailChild>()
        campaign.onBack()
        assertEquals(Joined, joinThroughWizard(5).step) // it ends on the tabs, as a join does
        assertEquals(1, tabs.selectedIndex.value)
    }

    @Test
    fun anEndedCampaignRefusesTheVideoTheReelLinkAndLeaving() {
        // The seeded campaign 14 is past its deadlines, so each action below is refused.
        val (child, _) = joinedDetail(14)
        child.component.openUploadVideoWizard("Winter boots")
        // The file's content does not matter: the upload is refused for lateness.
        val refused = upload(File(RuntimeEnvironment.getApplication().filesDir, "late.mp4").apply { writeBytes(ByteArray(1000)) })
        assertEquals("The time to upload the video is over.", refused.chat.botTexts().last())
        active<UploadVideoWizardChild>().component.onIntent(UploadIntentClose)

        active<JoinedDetailChild>().component.openReelWizard("Winter boots")
        val late = reel("https://instagram.com/reel/Zz9/")
        assertEquals("The time to send the reel link is over.", late.chat.botTexts().last())
        assertTrue(late.ui is ReelUiState.Input) // the link stays, to be corrected
        // Closed directly instead of through an intent, since the wizard stays on its input.
        active<ReelWizardChild>().component.closeWizard()

        active<JoinedDetailChild>().component.openCancelWizard("Winter boots")
        val stay = cancel()
        assertEquals(listOf("It is too late to leave this campaign."), stay.chat.botTexts())
        // Not ConfirmStep, so the user is still in the campaign.
        assertFalse(stay.step == ConfirmStep)
    }
}
