/*
 * Renders BotBubble and UserBubble on their own. With animate off, the bot text shows at once.
 * With animate on and the clock advanced by hand, the text is absent early and complete after six
 * seconds, and the finish callback is counted exactly once.
 */
package com.zalvazo.notapp.core.presentation.ui.chat.bubbles

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.v2.runComposeUiTest
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class ChatBubblesPlainTest {
    @Test
    fun botAndUserBubblesShowTheirText() = runComposeUiTest {
        setContent {
            Column {
                BotBubble(text = "سلام! شماره موبایلت را بنویس.", loading = false, animate = false, onFinished = {})
                UserBubble("09120000001")
            }
        }
        onNodeWithText("سلام! شماره موبایلت را بنویس.").assertExists()
        onNodeWithText("09120000001").assertExists()
    }

    @Test
    fun typingRevealsTheWholeTextAndReportsTheEndOnce() = runComposeUiTest {
        var finished = 0
        // Stops the test clock, so only the advanceTimeBy calls move the typing animation.
        mainClock.autoAdvance = false
        setContent {
            BotBubble(text = "Welcome back, here is your code.", loading = false, animate = true, onFinished = { finished++ })
        }
        mainClock.advanceTimeBy(300)
        // At 300 ms the whole string is not shown yet, so no node carries the full text.
        onNodeWithText("Welcome back, here is your code.").assertDoesNotExist()
        assertEquals(0, finished)

        mainClock.advanceTimeBy(6_000)
        onNodeWithText("Welcome back, here is your code.").assertExists()
        assertEquals(1, finished)
        // Two more seconds add no call, so onFinished fires once per message.
        mainClock.advanceTimeBy(2_000)
        assertEquals(1, finished)
    }
}
