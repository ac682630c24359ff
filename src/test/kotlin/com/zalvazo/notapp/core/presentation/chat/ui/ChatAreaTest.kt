/*
 * Renders ChatArea with its state held in a snapshot variable and replaces that state with longer
 * message lists. After each change it advances the test clock six seconds, so any typing animation
 * can finish before onBotTypingFinished calls are counted.
 */
package com.zalvazo.notapp.core.presentation.chat.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.v2.runComposeUiTest
import com.zalvazo.notapp.core.presentation.chat.BotItem
import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.chat.UserItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The chat area reports the end of typing for the newest typed bot message only, once per message. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ChatAreaTest {
    @After
    fun stop() {
        // Stops any global Koin context left by the run, so the next test can start one again.
        stopKoin()
    }

    @Test
    fun onlyTheNewestTypedBotMessageReportsTheEndOfItsTyping() = runComposeUiTest {
        val hello = BotItem("b1", "Hello!", loading = false, plain = false)
        val ask = BotItem("b2", "Send your number.", loading = false, plain = false)
        var state by mutableStateOf(ChatUiState(listOf(hello, ask)))
        var finished = 0
        setContent { ChatArea(state, onBotTypingFinished = { finished++ }) }
        // After six seconds only b2, the newest typed bot message, has reported its end; b1 adds
        // nothing, so the count is 1 and not 2.
        mainClock.advanceTimeBy(6_000)
        onNodeWithText("Send your number.").assertExists()
        assertEquals(1, finished)

        // A plain message shows at once and reports nothing.
        state = ChatUiState(listOf(hello, ask, UserItem("u1", "09120000001"), BotItem("b3", "Code sent.", loading = false, plain = true)))
        mainClock.advanceTimeBy(6_000)
        onNodeWithText("Code sent.").assertExists()
        // The user message and the plain bot message leave the count at 1.
        assertEquals(1, finished)

        // Appending a typed message b4 makes it the newest, and its end of typing raises the count
        // to 2.
        state = ChatUiState(state.visible + BotItem("b4", "Enter the code.", loading = false, plain = false))
        mainClock.advanceTimeBy(6_000)
        assertEquals(2, finished)
    }
}
