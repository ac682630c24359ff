/*
 * Builds the event navigation stack from Koin with a Robolectric activity's component context, an
 * OverlayGate and a callback that records buy-coin requests, then drives it against a local
 * BackendServer with seeded events and users. Tests move through the stack by calling component
 * methods and read the active child from childStack after each move. waitFor advances the main
 * looper until asynchronous loads settle. The join waits call onBotTypingFinished on every round,
 * doing what the screen's chat area does. Assertions on debits and tickets read backend.state
 * directly, so they check the server's records rather than only the UI state.
 */
package com.zalvazo.notapp.features.event.presentation.component

import com.zalvazo.notapp.testing.signIn
import android.app.Application
import android.content.Intent
import android.os.Looper
import app.event.config.DetailRoute
import app.event.config.EventComponent
import app.event.config.JoinWizardRoute
import app.event.config.TabsComponentRoute
import app.event.config.TicketRoute
import app.join.events.ConfirmWizardStep
import app.join.events.DoneClicked
import app.join.events.IdleState
import app.join.events.JoinClicked
import backend.BackendServer
import buynotcoin.BuyNotCoinRequest
import androidx.activity.ComponentActivity
import com.arkivanov.decompose.defaultComponentContext
import com.zalvazo.notapp.core.presentation.chat.BotItem
import com.zalvazo.notapp.features.event.presentation.detail.component.EventDetailComponent
import com.zalvazo.notapp.features.event.presentation.join.component.EventJoinComponent
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ticket.OverlayGate

/**
 * The event stack as the main menu builds it: the EventComponent from Koin with the
 * context, the bot overlay gate and the buy-coins callback, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class EventComponentTest {
    private lateinit var backend: BackendServer
    /**
     * One gate per test instance; its holdCount shows whether the detail screen holds the overlay
     * and whether leaving it lets go again.
     */
    private val gate = OverlayGate()
    /**
     * Every request the stack's buy callback receives, in arrival order.
     */
    private val buyRequests = mutableListOf<BuyNotCoinRequest>()
    private lateinit var events: EventComponent

    @Before
    fun start() {
        backend = BackendServer.start(0)
        System.setProperty("notapp.baseUrl", backend.baseUrl)
        // Sign-in comes before the stack is built, so its first loads already carry the session.
        signIn("09120000001")
        // the context that the activity hands down to the main menu, which builds the event stack
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        // The component context is taken after create but before start and resume, so it follows
        // the activity into the resumed state.
        val context = activity.get().defaultComponentContext()
        activity.start().resume()
        // Parameters are passed as context, gate, buy callback; the returned type comes from the
        // lateinit field.
        events = GlobalContext.get().get { parametersOf(context, gate, { r: BuyNotCoinRequest -> buyRequests += r }) }
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
        System.clearProperty("notapp.baseUrl")
    }

    /** Signs in through the login endpoints, as the login screens do, and keeps the session. */
    private fun signIn(mobile: String) = GlobalContext.get().signIn(backend, mobile)

    /** Runs the main looper (its clock too) until [done] holds. */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        // Same polling as elsewhere, with a 20 s limit and a 10 ms sleep between 50 ms looper
        // steps.
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Read again on each use, so it reflects the stack after the latest push or pop.
     */
    private val active get() = events.childStack.value.active.instance
    /**
     * Throws a ClassCastException if a child other than the tabs is on top.
     */
    private val tabs get() = (active as TabsComponentRoute).component

    private fun openDetail(eventId: Long): EventDetailComponent {
        // The push happens synchronously, so the cast on the next line already sees the detail
        // route.
        events.openDetail(eventId)
        val detail = (active as DetailRoute).component
        // isLoading turning false covers both a found event and a missing one, as event 999 shows.
        waitFor("event $eventId") { !detail.uiState.value.isLoading }
        return detail
    }

    /** Opens the join wizard from the event's detail and waits for its greeting and buttons. */
    private fun openJoin(eventId: Long): EventJoinComponent = joinFrom(openDetail(eventId))

    private fun joinFrom(detail: EventDetailComponent): EventJoinComponent {
        // reserveEvent pushes the join wizard, which the cast below expects on top.
        detail.reserveEvent()
        val join = (active as JoinWizardRoute).component
        // the chat reports the end of each typed bot message, as the screen's chat area does
        waitFor("join buttons") { join.onBotTypingFinished(); join.uiState.value.inputVisible }
        return join
    }

    /**
     * The last bot message that is not a loading placeholder, or null if the bot has said nothing
     * yet.
     */
    private fun botSaid(join: EventJoinComponent): String? =
        join.uiState.value.chat.visible.filterIsInstance<BotItem>().lastOrNull { !it.loading }?.text

    /** Joins and returns what the bot answered once the join request came back. */
    private fun joinAndRead(join: EventJoinComponent): String {
        join.onIntent(JoinClicked("Join"))
        // Waits until submitting ends, pumping typing completion so the answer message finishes
        // too. The !! in the next line fails if the bot gave no answer.
        waitFor("join answer") { join.onBotTypingFinished(); !join.uiState.value.isSubmitting }
        return botSaid(join)!!
    }

    @Test
    fun exploreListsTheSeededEventsPageByPage() {
        val explore = tabs.explore
        waitFor("first page") { explore.uiState.value.items.isNotEmpty() }
        // The first page holds 10 items; the second adds 2, for 12 in all.
        assertEquals(10, explore.uiState.value.items.size)
        assertEquals("Morning yoga", explore.uiState.value.items.first().title)

        explore.loadNextItems()
        waitFor("second page") { explore.uiState.value.items.size > 10 }
        assertEquals(12, explore.uiState.value.items.size)
        // Ids are unique across both pages, so the second page did not repeat the first.
        assertEquals(12, explore.uiState.value.items.map { it.id }.toSet().size)

        // the second page was short, so paging has ended
        explore.loadNextItems()
        // A full second gives any third request time to run; the count staying at 12 and no error
        // show none was made or none failed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(12, explore.uiState.value.items.size)
        assertFalse(explore.uiState.value.hasError)
    }

    @Test
    fun withNothingToListBothTabsEndInTheirEmptyState() {
        val explore = tabs.explore
        waitFor("first page") { explore.uiState.value.items.isNotEmpty() }
        // Cleared under the state's lock so the server thread does not read the list halfway
        // through.
        synchronized(backend.state) { (backend.state.events as MutableList<*>).clear() }
        explore.refresh()
        tabs.joined.onVisible() // the user holds no ticket
        // the flags the screens' empty states wait for
        waitFor("no events") { explore.uiState.value.run { hasLoaded && items.isEmpty() && !isRefreshing } }
        waitFor("no joined events") { tabs.joined.uiState.value.run { isEndReached && items.isEmpty() && !isLoading } }
    }

    @Test
    fun joiningWithEnoughCoinsDebitsTheWalletAndListsTheEventWithItsTicket() {
        val detail = openDetail(1)
        val event = detail.uiState.value.event!!
        assertEquals("Rooftop concert", event.title)
        assertEquals(100, event.price)
        // 500 coins against a price of 100 is enough to join.
        assertEquals(500, event.coinBalance)
        assertTrue(gate.holdCount > 0)

        val join = joinFrom(detail)
        assertEquals("Getting the event ready...", botSaid(join))
        assertEquals(IdleState, join.uiState.value.step)
        assertEquals("See you at the event!", joinAndRead(join))
        assertEquals(ConfirmWizardStep, join.uiState.value.step)
        val user = backend.state.users.single { it.mobile == "09120000001" }
        // The server debited the price: 500 − 100 = 400.
        assertEquals(400, user.coinBalance)
        // single throws unless exactly one ticket links this user to event 1.
        val ticket = backend.state.eventTickets.single { it.eventId == 1L && it.userId == user.id }

        // done closes the wizard, reloads the detail and refreshes both tabs
        join.onIntent(DoneClicked("Done"))
        assertTrue(active is DetailRoute)
        // A tracking code on the event marks the reloaded detail.
        waitFor("detail reload") { detail.uiState.value.event?.trackingCode != null }
        assertEquals("JOINED", detail.uiState.value.event!!.status)
        assertEquals(400, detail.uiState.value.event!!.coinBalance)

        events.onBack()
        assertTrue(active is TabsComponentRoute)
        // Back from the detail releases the gate completely.
        assertEquals(0, gate.holdCount)
        val mine = tabs.joined
        waitFor("my events") { mine.uiState.value.items.isNotEmpty() }
        assertEquals(listOf(1L), mine.uiState.value.items.map { it.id })
        assertEquals(ticket.trackingCode, mine.uiState.value.items.single().trackingCode)
    }

    @Test
    fun eachJoinReasonTellsTheUserWhy() {
        // event 2 is full, 3 cancelled, 4 has started and 5 costs more than the 500 coins
        val told = listOf(2L, 3L, 4L, 5L).associateWith { id ->
            joinAndRead(openJoin(id)).also { events.onBack(); events.onBack() }
        }
        assertEquals("This event has no places left.", told[2L])
        assertEquals("This event can't be joined.", told[3L])
        assertEquals("The joining time of this event is over.", told[4L])
        assertEquals("You don't have enough coins to join.", told[5L])

        val first = openJoin(1)
        joinAndRead(first)
        first.onIntent(DoneClicked("Done"))
        events.onBack()
        val again = openJoin(1)
        // A second join of event 1 is refused, and the balance staying at 400 shows no second
        // debit.
        assertEquals("You are already in this event.", joinAndRead(again))
        assertEquals(IdleState, again.uiState.value.step)
        assertEquals(400, backend.state.users.single { it.mobile == "09120000001" }.coinBalance)
    }

    @Test
    fun aSecondJoinTapWhileTheFirstIsSentIsDropped() {
        val join = openJoin(1)
        join.onIntent(JoinClicked("Join"))
        // The second tap comes before any looper step, while the first request is still pending.
        join.onIntent(JoinClicked("Join"))
        waitFor("join answer") { join.onBotTypingFinished(); !join.uiState.value.isSubmitting }
        assertEquals(1, backend.state.eventTickets.size)
        assertEquals(400, backend.state.users.single { it.mobile == "09120000001" }.coinBalance)
    }

    @Test
    fun detailOffersCoinsAndOpensTheLocation() {
        val detail = openDetail(5)
        val event = detail.uiState.value.event!!
        assertEquals(900, event.price)
        // Asks for the shortfall: 900 − 500 = 400.
        detail.openBuyNotCoin(event.price!! - event.coinBalance!!)
        assertEquals(listOf(BuyNotCoinRequest(400)), buyRequests)

        detail.openLocationLink(event.locationLink!!)
        val started = shadowOf(RuntimeEnvironment.getApplication() as Application).nextStartedActivity
        // The started intent may be a chooser that wraps the view intent in EXTRA_INTENT;
        // otherwise it is the view intent itself.
        val view = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: started
        assertEquals("geo:32.64,51.66", view.dataString)
    }

    @Test
    fun anEventThatDoesNotExistShowsNoDetail() {
        val detail = openDetail(999)
        assertNull(detail.uiState.value.event)
        assertFalse(detail.uiState.value.isLoading)
    }

    @Test
    fun ticketShowsTheJoinedEventForTheSignedInUser() {
        // Done pops the wizard, so the detail is active again.
        joinAndRead(openJoin(1)).let { (active as JoinWizardRoute).component.onIntent(DoneClicked("Done")) }
        val detail = (active as DetailRoute).component
        waitFor("detail reload") { detail.uiState.value.event?.trackingCode != null }
        detail.openTicket()
        val ticket = (active as TicketRoute).component
        // The ticket component loads its data after being pushed.
        waitFor("session") { !ticket.uiState.value.isLoading }
        val state = ticket.uiState.value
        assertEquals("Rooftop concert", state.title)
        assertEquals(detail.uiState.value.event!!.trackingCode, state.trackingCode)
        assertEquals("12 Garden St, rooftop", state.address)
        assertEquals("Sara Ahmadi", state.ownerName)
    }
}
