/*
 * Drives the support-ticket wizard and the sent-tickets list end to end under Robolectric, against
 * a BackendServer started fresh for each test. Each test signs in as the seeded user whose tickets
 * carry user id 3. It resolves components from the global Koin with a resumed context and a close
 * callback that adds one to closed, then moves them on with intents and waits. Every send goes
 * through writeMessage and then SendClicked, so the category step always comes first. The list
 * side is read only after awaitLoaded finds no load in flight.
 */
package com.zalvazo.notapp.features.tickets.presentation.component

import android.os.Looper
import backend.BackendServer
import backend.Ticket
import com.zalvazo.notapp.core.presentation.chat.BotItem
import com.zalvazo.notapp.features.tickets.presentation.senttickets.component.SentTicketsComponent
import com.zalvazo.notapp.testing.resumedContext
import com.zalvazo.notapp.testing.settle
import com.zalvazo.notapp.testing.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import tickets.TicketCategory
import tickets.TicketsIntent
import tickets.TicketsStep

/** Support tickets: the category chat sends them and the sent-tickets list pages them back. */
@RunWith(RobolectricTestRunner::class)
class TicketsFlowTest {
    private lateinit var backend: BackendServer
    private lateinit var koin: Koin

    @Before
    fun start() {
        // The server's address reaches the app through the notapp.baseUrl property, so it is set
        // before the sign-in and before any component is resolved.
        backend = BackendServer.start(0)
        System.setProperty("notapp.baseUrl", backend.baseUrl)
        koin = GlobalContext.get()
        koin.signIn(backend, "09120000003")
    }

    @After
    fun stop() {
        // Koin is stopped before the server so nothing it holds outlives the test, and clearing
        // the property leaves the next test to set its own server's address.
        stopKoin()
        backend.stop()
        System.clearProperty("notapp.baseUrl")
    }

    /**
     * Counts close callbacks from both component kinds; JUnit makes a new instance for each test,
     * so every test starts at 0.
     */
    private var closed = 0

    /** The wizard as the main menu creates it: the context, then the close callback. */
    private fun openTickets() = koin.get<TicketsComponent>(parameters = { parametersOf(resumedContext(), { closed++ }) })

    /**
     * Takes the same two parameters as the wizard: a resumed context and the shared close counter.
     */
    private fun openSentTickets() = koin.get<SentTicketsComponent>(parameters = { parametersOf(resumedContext(), { closed++ }) })

    /**
     * Waits until the chat accepts input and no request is busy; settle is also given the bot's
     * typing flag and onBotTypingFinished.
     */
    private fun TicketsComponent.awaitInput() =
        settle({ uiState.value.bot.isTyping }, ::onBotTypingFinished) { uiState.value.inputReady && !uiState.value.busy }

    /**
     * Returns the text of the newest bot line, and throws if the chat has no bot line yet.
     */
    private fun TicketsComponent.lastBotLine() = (uiState.value.chat.visible.last { it is BotItem } as BotItem).text

    /**
     * Leaves the wizard on the message step with the text typed but not sent. The category prompt
     * must be the last bot line, and selecting and continuing must reach Message with an empty
     * draft.
     */
    private fun TicketsComponent.writeMessage(category: TicketCategory, message: String) {
        awaitInput()
        assertEquals("What is your message about? Choose a category.", lastBotLine())
        onIntent(TicketsIntent.CategorySelected(category))
        onIntent(TicketsIntent.CategoryContinue)
        awaitInput()
        assertEquals(TicketsStep.Message(category, ""), uiState.value.step)
        onIntent(TicketsIntent.MessageChanged(message))
    }

    /**
     * The whole happy path: after SendClicked the step must be Ready with the confirmation line,
     * and Finish closes the wizard, so each call adds one to closed.
     */
    private fun sendTicket(category: TicketCategory, message: String) = openTickets().apply {
        writeMessage(category, message)
        onIntent(TicketsIntent.SendClicked)
        awaitInput()
        assertEquals(TicketsStep.Ready, uiState.value.step)
        assertEquals("Your message was sent. We will answer soon.", lastBotLine())
        onIntent(TicketsIntent.Finish("Done"))
    }

    /**
     * Done once the first load has succeeded or failed and neither paging nor refresh is running,
     * so a call after loadNextItems or refresh also waits for that request.
     */
    private fun SentTicketsComponent.awaitLoaded() =
        settle { uiState.value.run { (hasLoaded || hasError) && !isLoadingMore && !isRefreshing } }

    @Test
    fun twoTicketsSentAreListedBackNewestFirst() {
        sendTicket(TicketCategory.PAYMENT, "My campaign reward is late.")
        sendTicket(TicketCategory.EVENT, "The event ticket shows the wrong date.")
        assertEquals(2, closed)

        val sent = openSentTickets()
        sent.awaitLoaded()
        val items = sent.uiState.value.items
        // The later ticket is listed first, and categories come back lower-case.
        assertEquals(listOf("event", "payment"), items.map { it.type })
        assertEquals("The event ticket shows the wrong date.", items[0].ticket?.message)
        assertEquals(listOf("PENDING", "PENDING"), items.map { it.status })
        assertTrue(items.all { it.review == null && it.ticket?.time != null })
    }

    @Test
    fun aBlankMessageIsNotSentAndChangingTheCategoryKeepsTheDraft() {
        val wizard = openTickets()
        wizard.writeMessage(TicketCategory.CAMPAIGN, "   ")
        wizard.onIntent(TicketsIntent.SendClicked)
        // Idles two seconds of main-looper time instead of awaitInput, because a blank draft must
        // leave the step and busy unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(TicketsStep.Message(TicketCategory.CAMPAIGN, "   "), wizard.uiState.value.step)
        assertFalse(wizard.uiState.value.busy)

        wizard.onIntent(TicketsIntent.MessageChanged("Where is my reward?"))
        wizard.onIntent(TicketsIntent.ChangeCategory("Change category"))
        wizard.awaitInput()
        // Going back to the category step carries the edited draft, not the blank one, and the
        // server holds no ticket from user 3.
        assertEquals(TicketsStep.Category(TicketCategory.CAMPAIGN, "Where is my reward?"), wizard.uiState.value.step)
        assertTrue(backend.state.tickets.none { it.userId == 3L })
    }

    @Test
    fun aTicketThatCannotReachTheServerIsKeptToSendAgain() {
        val wizard = openTickets()
        wizard.writeMessage(TicketCategory.OTHER, "Hello?")
        // Stopping the server before SendClicked makes the send fail at the network.
        backend.stop()
        wizard.onIntent(TicketsIntent.SendClicked)
        wizard.awaitInput()
        assertEquals("I can't reach the server. Check your internet connection and try again.", wizard.lastBotLine())
        // The draft survives the failure, so sending again needs no retyping; Cancel then closes
        // the wizard once.
        assertEquals(TicketsStep.Message(TicketCategory.OTHER, "Hello?"), wizard.uiState.value.step)

        wizard.onIntent(TicketsIntent.Cancel("Cancel"))
        assertEquals(1, closed)
    }

    @Test
    fun sentTicketsPageTwentyAtATimeAndRefreshStartsOver() {
        // Adds 25 tickets for user 3 with ids 1000 to 1024 and times rising with the index, so
        // Ticket 24 is the newest.
        repeat(25) { backend.state.tickets += Ticket(1000L + it, 3L, "other", "Ticket $it", 1_000L + it) }
        val sent = openSentTickets()
        sent.awaitLoaded()
        assertEquals(20, sent.uiState.value.items.size)
        assertEquals("Ticket 24", sent.uiState.value.items.first().ticket?.message)

        sent.loadNextItems()
        sent.awaitLoaded()
        // The second page adds the remaining 5 in the same order, giving all 25, newest first.
        assertEquals((24 downTo 0).map { "Ticket $it" }, sent.uiState.value.items.map { it.ticket?.message })
        // The last page was short, so there is nothing more to load.
        sent.loadNextItems()
        sent.awaitLoaded()
        assertEquals(25, sent.uiState.value.items.size)

        sent.refresh()
        sent.awaitLoaded()
        // Refresh drops both pages and loads the first 20 again.
        assertEquals(20, sent.uiState.value.items.size)
        // onBack uses the same close callback as the wizard.
        sent.onBack()
        assertEquals(1, closed)
    }

    @Test
    fun anUnreachableServerShowsTheListError() {
        // With the server down the first load fails, so awaitLoaded returns on hasError with no
        // items.
        backend.stop()
        val sent = openSentTickets()
        sent.awaitLoaded()
        assertTrue(sent.uiState.value.hasError)
        assertTrue(sent.uiState.value.items.isEmpty())
    }
}
