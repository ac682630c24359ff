package com.zalvazo.notapp.features.bot.presentation.ui

import androidx.compose.runtime.getValue
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.v2.runComposeUiTest
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.testing.resumedContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import ticket.OverlayGate
import ticket.TicketComponent

/** The bot bubble: it shows while the overlay gate allows it; its card's two actions call back. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class BotOverlayTest {
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun theBubbleFollowsTheGateAndItsActionsCallBack() = runComposeUiTest {
        var sendTicket = 0
        var sentTickets = 0
        // As the main menu creates it: the context, "send ticket", then "my tickets".
        val bot = GlobalContext.get().get<TicketComponent>(
            parameters = { parametersOf(resumedContext(), { sendTicket++ }, { sentTickets++ }) },
        )
        val gate = OverlayGate()
        setContent {
            val enabled by gate.enabledState.subscribeAsState()
            BotOverlay(bot, 48.dp, enabled)
        }
        // The strings load asynchronously; they are padded with spaces, hence the substrings.
        mainClock.advanceTimeBy(1_000)

        onNodeWithContentDescription("Open the assistant", substring = true).performClick()
        mainClock.advanceTimeBy(1_000)
        assertTrue(bot.uiState.value.expanded)
        onNodeWithText("Send a ticket", substring = true).performClick()
        mainClock.advanceTimeBy(1_000)
        assertEquals(1, sendTicket)
        assertFalse(bot.uiState.value.expanded)

        onNodeWithContentDescription("Open the assistant", substring = true).performClick()
        mainClock.advanceTimeBy(1_000)
        onNodeWithText("Ticket history", substring = true).performClick()
        mainClock.advanceTimeBy(1_000)
        assertEquals(1, sentTickets)

        // A screen that needs the space holds the gate: the bubble goes, and comes back on release.
        gate.acquire()
        mainClock.advanceTimeBy(1_000)
        onNodeWithContentDescription("Open the assistant", substring = true).assertDoesNotExist()
        gate.release()
        mainClock.advanceTimeBy(1_000)
        onNodeWithContentDescription("Open the assistant", substring = true).assertExists()
    }

    @Test
    fun aDraggedBubbleSnapsToTheNearerEdgeThenReturnsToItsRestingHeight() = runComposeUiTest {
        val bot = GlobalContext.get().get<TicketComponent>(parameters = { parametersOf(resumedContext(), {}, {}) })
        setContent { BotOverlay(bot, 48.dp, true) }
        mainClock.advanceTimeBy(1_000)
        val bubble = onNodeWithContentDescription("Open the assistant", substring = true)
        val rest = bubble.getBoundsInRoot()
        assertEquals(16f, rest.left.value, 0.5f)

        // Released up and past the middle, it settles on the right edge, 16 dp in.
        bubble.performTouchInput { swipe(center, center + Offset(600f, -200f), durationMillis = 400) }
        mainClock.advanceTimeBy(2_000)
        assertEquals(1024f - 16f - 80f, bubble.getBoundsInRoot().left.value, 0.5f)
        assertTrue(bubble.getBoundsInRoot().top < rest.top - 50.dp)

        // Left alone, it goes back down to its resting height on that side.
        mainClock.advanceTimeBy(8_000)
        assertEquals(rest.top.value, bubble.getBoundsInRoot().top.value, 0.5f)
        assertEquals(1024f - 16f - 80f, bubble.getBoundsInRoot().left.value, 0.5f)
        assertFalse(bot.uiState.value.expanded)
    }
}
