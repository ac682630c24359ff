/*
 * Tests ChatController through shown(), which turns each visible item into a short tag: user text,
 * image, the user media model, the bot text or "…" while the bot is loading, and the bot media
 * model. Any other item kind fails the test. Bot messages are revealed with a keep mode that
 * decides which earlier items stay. With typingDelay = false they appear at once. The delayed
 * default is measured on runTest's virtual clock.
 */
package com.zalvazo.notapp.core.presentation.chat

import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules of the chat window that every bot conversation rests on. */
class ChatControllerPlainTest {
    private val controller = ChatController()

    private fun shown(): List<String> = controller.uiState.value.visible.map {
        when (it) {
            is UserItem -> "user:${it.text}"
            is UserImageItem -> "image"
            is UserMediaItem -> "media:${it.model}"
            is BotItem -> if (it.loading) "bot:…" else "bot:${it.text}"
            is BotMediaItem -> "botMedia:${it.model}"
            else -> error("unknown item $it")
        }
    }

    @Test
    fun keepModesChooseWhatStaysBeforeTheBotMessage() = runTest {
        controller.addUserText("a")
        controller.addUserImageBubble("image/png", byteArrayOf(1))
        controller.revealBotText("b1", "all kept", ChatKeepMode.KeepAll, typingDelay = false)
        // KeepAll leaves both user items, text and image, above the bot message.
        assertEquals(listOf("user:a", "image", "bot:all kept"), shown())

        // Only the newest user item stays, whichever kind it is.
        controller.addUserText("b")
        controller.addUserMediaBubble("clip")
        controller.revealBotText("b2", "last user", ChatKeepMode.KeepLastUser, typingDelay = false)
        // The newest user item is the media bubble, so it alone stays. The earlier bot message
        // goes with the rest.
        assertEquals(listOf("media:clip", "bot:last user"), shown())

        // KeepNone empties the window before the bot media is added.
        controller.revealBotMedia("b3", "poster", null, ChatKeepMode.KeepNone, typingDelay = false)
        assertEquals(listOf("botMedia:poster"), shown())

        // With no user item to keep, KeepLastUser clears the window.
        controller.revealBotText("b4", "alone", ChatKeepMode.KeepLastUser, typingDelay = false)
        assertEquals(listOf("bot:alone"), shown())
    }

    @Test
    fun aLoadingBubbleIsFinishedInPlaceAndOthersAreAppended() = runTest {
        controller.addUserText("q")
        // startBotLoading shows a loading bubble at once and returns its id. User text added
        // afterwards goes below it.
        val id = controller.startBotLoading()
        controller.addUserText("while typing")
        assertEquals(listOf("user:q", "bot:…", "user:while typing"), shown())

        // Revealing with the loading bubble's id replaces that bubble where it stands, above the
        // later user text.
        controller.revealBotText(id, "answer", ChatKeepMode.KeepAll, typingDelay = false)
        assertEquals(listOf("user:q", "bot:answer", "user:while typing"), shown())

        val mediaId = controller.startBotLoading()
        controller.revealBotMedia(mediaId, "video", "video/mp4", ChatKeepMode.KeepAll, typingDelay = false)
        assertEquals(listOf("user:q", "bot:answer", "user:while typing", "botMedia:video"), shown())

        // A loading bubble that the keep mode dropped is not brought back: the text is appended.
        val dropped = controller.startBotLoading()
        controller.addUserText("r")
        // KeepLastUser leaves only the user item "r" and drops the loading bubble. The text is
        // then appended, and after this canGoBack is false.
        controller.revealBotText(dropped, "late", ChatKeepMode.KeepLastUser, typingDelay = false)
        assertEquals(listOf("user:r", "bot:late"), shown())
        assertFalse(controller.uiState.value.canGoBack)
    }

    @Test
    fun onlyTheNewestFourItemsStay() = runTest {
        (1..6).forEach { controller.addUserText("m$it") }
        // At most four items stay: after six user texts only m3 to m6 remain. A bot message counts
        // toward the four and pushes out the oldest item.
        assertEquals(listOf("user:m3", "user:m4", "user:m5", "user:m6"), shown())
        controller.revealBotText("b", "bot", ChatKeepMode.KeepAll, typingDelay = false)
        assertEquals(listOf("user:m4", "user:m5", "user:m6", "bot:bot"), shown())
    }

    @Test
    fun theBotTypesForAWhileBeforeItsMessageShows() = runTest {
        launch { controller.revealBotText("t", "text", ChatKeepMode.KeepAll) }
        // Virtual time 649: the text is not shown yet. After a further 551 ms (1200 in total) it
        // is, so the text's delay lies between 650 and 1200 ms.
        advanceTimeBy(649)
        runCurrent()
        assertEquals(emptyList<String>(), shown())
        advanceTimeBy(551)
        runCurrent()
        assertEquals(listOf("bot:text"), shown())

        // Media waits less: 250 to 599 ms.
        launch { controller.revealBotMedia("m", "pic", null, ChatKeepMode.KeepAll, typingDelay = true) }
        // The media reveal starts at virtual time 1200. At 1449 it is not shown, and at 1800 it
        // is.
        advanceTimeBy(249)
        runCurrent()
        assertEquals(listOf("bot:text"), shown())
        advanceTimeBy(351)
        runCurrent()
        assertEquals(listOf("bot:text", "botMedia:pic"), shown())
    }

    @Test
    fun onlyTheNewestTypingGateStaysOpen() {
        // Opening a second gate cancels the first one.
        val first = controller.beginTypingGate()
        val second = controller.beginTypingGate()
        assertTrue(first.isCancelled)
        assertFalse(second.isCompleted)

        // Completing the gate finishes only the current one, without cancelling it. onDestroy
        // cancels any gate that is still open.
        controller.completeTypingGate()
        assertTrue(second.isCompleted && !second.isCancelled)

        val pending = controller.beginTypingGate()
        controller.onDestroy()
        assertTrue(pending.isCancelled)
    }
}
