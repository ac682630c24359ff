package com.zalvazo.notapp.features.invite.presentation.enter.component

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.lazy.CallbackInitializer
import backend.BackendServer
import com.zalvazo.notapp.core.presentation.chat.BotItem
import com.zalvazo.notapp.testing.AppScreen
import com.zalvazo.notapp.testing.resumedContext
import com.zalvazo.notapp.testing.settle
import com.zalvazo.notapp.testing.signIn
import invitestate.InviteDoneIntent
import invitestate.InviteInputState
import invitestate.InviteSubmitIntent
import invitestate.InviteSuccessState
import invitestate.InviteTextChangedIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** The invite-code wizard: each refusal reason gets its line of the invite script; a good code is taken. */
@RunWith(RobolectricTestRunner::class)
class EnterInviteCodeFlowTest {
    private lateinit var backend: BackendServer
    private lateinit var koin: Koin
    private var closed = 0
    private var reloaded = 0

    @Before
    fun start() {
        backend = BackendServer.start(0)
        System.setProperty("notapp.baseUrl", backend.baseUrl)
        koin = GlobalContext.get()
    }

    @After
    fun stop() {
        CallbackInitializer.activityRef = null
        stopKoin()
        backend.stop()
        System.clearProperty("notapp.baseUrl")
    }

    /** The wizard as the main menu creates it: the context, the close callback, then the home reload. */
    private fun openInvite(): InviteComponent =
        koin.get<InviteComponent>(parameters = { parametersOf(resumedContext(), { closed++ }, { reloaded++ }) })

    private fun InviteComponent.awaitInput() =
        settle({ uiState.value.bot.isTyping }, ::onBotTypingFinished) { uiState.value.isReady && !uiState.value.isSubmitting }

    private fun InviteComponent.lastBotLine() = (uiState.value.chat.visible.last { it is BotItem } as BotItem).text

    /** Submits [code] and returns the bot's answer; submits are throttled for 800 ms of wall time. */
    private fun InviteComponent.submit(code: String): String? {
        Thread.sleep(850)
        onIntent(InviteTextChangedIntent(code))
        onIntent(InviteSubmitIntent)
        awaitInput()
        return lastBotLine()
    }

    @Test
    fun eachReasonTellsItsLineThenAGoodCodeIsAccepted() {
        koin.signIn(backend, "09120000001")
        val wizard = openInvite()
        wizard.awaitInput()
        assertEquals("Do you have an invite code? Enter it here.", wizard.lastBotLine())
        assertEquals("There is no such invite code.", wizard.submit("NOPE42"))
        assertEquals("This invite code has expired.", wizard.submit("OFF10"))
        assertEquals("This invite code was already used.", wizard.submit(" ONCE "))
        assertEquals(InviteInputState::class, wizard.uiState.value.input::class)

        koin.signIn(backend, "09120000003")
        val other = openInvite()
        other.awaitInput()
        assertEquals("This invite code has expired.", other.submit("OLD10"))
        assertEquals("The invite code was accepted.", other.submit("SARA2024"))
        assertEquals(InviteSuccessState, other.uiState.value.input)
        assertEquals("SARA2024", backend.state.users.single { it.id == 3L }.inviteByCode)

        Thread.sleep(850)
        other.onIntent(InviteDoneIntent("Done"))
        assertEquals(1, reloaded)
        assertEquals(1, closed)
    }

    @Test
    fun aCodeOfTheWrongLengthIsNotSent() {
        koin.signIn(backend, "09120000003")
        val wizard = openInvite()
        wizard.awaitInput()
        wizard.onIntent(InviteTextChangedIntent(" ab "))
        val input = wizard.uiState.value.input as InviteInputState
        assertFalse(input.isValid)
        assertFalse(input.checks.single().isValid)
        wizard.onIntent(InviteSubmitIntent)
        assertFalse(wizard.uiState.value.isSubmitting)
        assertNull(backend.state.users.single { it.id == 3L }.inviteByCode)
        assertEquals(0, reloaded)
    }

    /**
     * From the app: a tap focuses the code's field, and the first press of "Send code" sends it;
     * the accepted code makes a member, whose noting card then opens the noting centre.
     */
    @Test
    fun aTapFocusesTheFieldAndTheFirstPressSendsTheCode() {
        // Mina's noting not bought yet: a member's card opens the centre while it is locked.
        backend.state.users.single { it.id == 3L }.noting.status = "LOCKED"
        koin.signIn(backend, "09120000003")
        val app = AppScreen()
        // the noting card of a user who is not a member asks for an invite (scrolled up from
        // under the tabs' bar first)
        app.scrollTo("Find out which type you are")
        app.tap(app.boundsOf("Find out which type you are").center)
        app.waitFor("Do you have an invite code?")
        fun field() = app.nodes().last { SemanticsActions.SetText in it.config }
        app.waitUntil("the code's field") { app.nodes().any { SemanticsActions.SetText in it.config } }
        app.tap(field().boundsInRoot.center)
        assertEquals(true, field().config.getOrNull(SemanticsProperties.Focused))
        app.type("SARA2024")
        app.tap(app.boundsOf("Send code").center)
        app.waitFor("The invite code was accepted.")
        app.click("Done")
        app.scrollTo("Find out which type you are")
        app.tap(app.boundsOf("Find out which type you are").center)
        app.waitFor("Noting center")
    }
}
