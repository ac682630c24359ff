/*
 * Drives a ChatPresenter whose screen state lives in the test's own variable. The presenter reads
 * the bot state through the getter lambda and writes it back through the setter, which counts
 * every write. beginTyping returns a gate, and awaitGate suspends until the controller completes
 * it. The tests then read the bot's flags from the screen value after each step.
 */
package com.zalvazo.notapp.core.presentation.chat

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState
import com.zalvazo.notapp.core.presentation.ui.bot.ImpulseType
import kotlinx.coroutines.async
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** How a screen's bot state follows the chat: typing while a gate is open, and impulses. */
class ChatPresenterPlainTest {
    /**
     * Minimal screen state; the title lets a test check that bot updates leave the rest of the
     * state as it was.
     */
    private data class Screen(val title: String, val bot: BotVisualState)

    /**
     * Holds the latest screen; the presenter's updater replaces it with change(screen), so every
     * assertion reads the bot from here.
     */
    private var screen = Screen("wizard", BotVisualState())
    /**
     * Counts calls to the bot-writing lambda, so a test can tell when the presenter skipped
     * writing a state.
     */
    private var writes = 0
    /**
     * Every presenter this test instance builds shares this context, and
     * theChatOutlivesThePresenter expects two of them to return the same controller.
     */
    private val context = DefaultComponentContext(LifecycleRegistry())

    /**
     * Builds a presenter keyed "chat" with three lambdas: an updater that replaces screen, a
     * reader of its bot, and a writer that copies a new bot in and counts the write.
     */
    private fun presenter() = ChatPresenter<Screen>(
        context,
        "chat",
        { change -> screen = change(screen) },
        { it.bot },
        { state, bot -> writes++; state.copy(bot = bot) },
    )

    @Test
    fun theBotTypesWhileItsGateIsOpen() = runTest {
        val presenter = presenter()
        val gate = presenter.beginTyping()
        assertTrue(screen.bot.isTyping)
        val waiting = async { presenter.awaitGate(gate) }
        // Lets the awaiting coroutine start and suspend on the gate before the typing flag is
        // checked again.
        runCurrent()
        assertTrue(screen.bot.isTyping)

        // Completing the gate resumes the waiter, and only after that does typing end.
        presenter.controller.completeTypingGate()
        waiting.await()
        assertFalse(screen.bot.isTyping)

        // A newer gate cancels the older one's waiter, which leaves the typing to the newer gate.
        val older = presenter.beginTyping()
        // runCatching turns the waiter's cancellation into a failed Result, so the test itself
        // does not fail.
        val olderWaiter = async { runCatching { presenter.awaitGate(older) } }
        runCurrent()
        presenter.beginTyping()
        assertTrue(olderWaiter.await().isFailure)
        assertTrue(screen.bot.isTyping)
        assertEquals("wizard", screen.title)
    }

    @Test
    fun impulsesReachTheBotAndUnchangedStateIsNotWritten() {
        val presenter = presenter()
        presenter.showError()
        assertEquals(ImpulseType.ERROR, screen.bot.impulse?.type)
        presenter.showSuccess()
        assertEquals(ImpulseType.SUCCESS, screen.bot.impulse?.type)

        presenter.beginTyping()
        val before = writes
        // Typing is already on, so this call produces an equal bot state, and the writer must not
        // run again.
        presenter.beginTyping()
        assertEquals(before, writes)
    }

    @Test
    fun theChatOutlivesThePresenter() {
        assertSame(presenter().controller, presenter().controller)
    }
}
