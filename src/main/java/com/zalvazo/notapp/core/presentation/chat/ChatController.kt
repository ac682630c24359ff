/*
 * Keeps a capped list of chat bubbles in a state flow, inside an instance-keeper instance, and
 * also tracks one typing gate. User bubbles are appended at once. A bot reply usually starts as a
 * loading bubble from startBotLoading, whose id is later passed to revealBotText or
 * revealBotMedia. After a random delay, those calls rebuild the list by the chosen ChatKeepMode
 * and fill in that bubble or append a new one. Every list change trims the list to the newest
 * maxMessages items and sets canGoBack to false. The typing gate is separate: opening a new gate
 * cancels the previous one, and completing it releases whoever awaits it.
 */
package com.zalvazo.notapp.core.presentation.chat

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import kotlin.random.Random
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.datetime.Clock

class ChatController : InstanceKeeper.Instance {

    private val logger: Logger = Logger.withTag("ChatController")

    init {
        // The severity check comes before the call, so the debug message string is only built when
        // debug logging is enabled; each method below repeats this guard.
        if (logger.config.minSeverity <= Severity.Debug) {
            logger.d("init")
        }
    }

    private val state = MutableStateFlow(ChatUiState())
    /**
     * This exposes the same mutable flow object, not a read-only view, so callers can also write
     * to it.
     */
    val uiState: MutableStateFlow<ChatUiState> = state

    /**
     * Cap on visible bubbles: with four shown, a fifth append drops the oldest.
     */
    private val maxMessages = 4
    /**
     * Only one gate is held at a time; it becomes null after completion or onDestroy.
     */
    private var typingGate: CompletableDeferred<Unit>? = null

    private companion object {
        /**
         * The id is epoch milliseconds plus a random number in 0 to 9999, so two ids made in the
         * same millisecond differ only by that random part.
         */
        fun newMessageId(): String = "${Clock.System.now().toEpochMilliseconds()}-${Random.nextInt(10_000)}"

        /**
         * Keeps the last maxItems items by dropping from the front: five items with a limit of
         * four drop the first one, and a list at or under the limit is returned as is.
         */
        fun List<ChatIdentifiable>.takeLast(maxItems: Int): List<ChatIdentifiable> =
            if (size <= maxItems) this else drop(size - maxItems)
    }


    /**
     * Cancelling the old gate makes any coroutine still awaiting it resume with a cancellation.
     */
    fun beginTypingGate(): CompletableDeferred<Unit> {
        val cancelPrev = typingGate != null
        typingGate?.cancel()

        val newGate = CompletableDeferred<Unit>()
        typingGate = newGate

        if (logger.config.minSeverity <= Severity.Debug) {
            logger.d("beginTypingGate() cancelPrev=$cancelPrev -> newGate")
        }

        return newGate
    }

    fun completeTypingGate() {
        if (logger.config.minSeverity <= Severity.Debug) {
            logger.d("completeTypingGate()")
        }
        // Completing releases the waiter; with no open gate this does nothing. The field is cleared
        // first, so a gate that the released waiter opens at once is kept.
        val gate = typingGate
        typingGate = null
        gate?.complete(Unit)
    }


    /**
     * The returned id is what revealBotText or revealBotMedia must receive to replace this loading
     * bubble.
     */
    fun startBotLoading(): String {
        val id = newMessageId()
        if (logger.config.minSeverity <= Severity.Debug) {
            logger.d("startBotLoading()")
        }

        val newItem = BotItem(id, text = null, loading = true, plain = false)

        state.update { current ->
            val newList = (current.visible + newItem).takeLast(maxMessages)
            current.copy(visible = newList, canGoBack = false)
        }
        return id
    }

    suspend fun revealBotText(
        id: String,
        text: String,
        clear: ChatKeepMode,
        typingDelay: Boolean = true,
        plain: Boolean = false,
    ) {
        if (logger.config.minSeverity <= Severity.Debug) {
            logger.d(
                "revealBotText(id=${
                    id.takeLast(
                        4,
                    )
                }, clear=$clear, typingDelay=$typingDelay)"
            )
        }
        // The delay runs before the state update, so the keep mode works on the list as it stands
        // after the wait; nextLong excludes its upper bound, giving 650 to 1199 ms.
        if (typingDelay) delay(
            Random.nextLong(
                650,
                1200,
            )
        )

        state.update { current ->
            val kept: List<ChatIdentifiable> = when (clear) {
                ChatKeepMode.KeepNone -> emptyList()
                // Only the most recent user text, image or media bubble survives; if there is
                // none, the result is empty, and any loading bot bubble is dropped with the rest.
                ChatKeepMode.KeepLastUser -> current.visible
                    .lastOrNull { it is UserItem || it is UserImageItem || it is UserMediaItem }
                    ?.let { listOf(it) }
                    ?: emptyList()

                ChatKeepMode.KeepAll -> current.visible
            }

            // A kept bot bubble with this id is finished in place; otherwise a new one is appended.
            val baseList = kept.map { item ->
                if (item is BotItem && item.id == id) BotItem(id, text, false, plain)
                else item
            }

            // After the mapping above, a kept BotItem with this id always matches here, so this is
            // true exactly when the loading bubble was kept. For example, KeepAll on [user,
            // loading X] gives [user, X with text], while KeepLastUser on the same list keeps only
            // the user bubble and then appends a new X.
            val alreadyExistsExactNonLoading =
                baseList.any { it is BotItem && it.id == id && it.text == text && !it.loading }

            val newList = if (alreadyExistsExactNonLoading) {
                baseList
            } else {
                (kept + BotItem(id, text, false, plain))
            }.takeLast(maxMessages)

            current.copy(visible = newList, canGoBack = false)
        }
    }

    fun addUserText(text: String) {
        val id = newMessageId()
        if (logger.config.minSeverity <= Severity.Debug) {
            logger.d("addUserBubble text='${text.take(40)}'")
        }

        appendItem(UserItem(id, text))
    }

    fun addUserImageBubble(mimeType: String?, bytes: ByteArray) {
        val id = newMessageId()
        if (logger.config.minSeverity <= Severity.Debug) {
            logger.d("addUserImageBubble bytes=${bytes.size}")
        }

        appendItem(UserImageItem(id, bytes, mimeType))
    }

    fun addUserMediaBubble(model: Any): String {
        val id = newMessageId()
        if (logger.config.minSeverity <= Severity.Debug) {
            logger.d("addUserMediaBubble model=${model::class.simpleName}")
        }

        appendItem(UserMediaItem(id, model))
        return id
    }

    suspend fun revealBotMedia(
        id: String,
        model: Any,
        mimeType: String?,
        clear: ChatKeepMode,
        typingDelay: Boolean,
    ) {
        if (logger.config.minSeverity <= Severity.Debug) {
            logger.d("revealBotMedia(id=${id.takeLast(4)}, clear=$clear)")
        }

        // The media delay is shorter, 250 to 599 ms, and it also runs before the list is read.
        if (typingDelay) delay(
            Random.nextLong(
                250,
                600,
            )
        )

        state.update { current ->
            val kept: List<ChatIdentifiable> = when (clear) {
                ChatKeepMode.KeepNone -> emptyList()
                ChatKeepMode.KeepLastUser -> current.visible
                    .lastOrNull { it is UserItem || it is UserImageItem || it is UserMediaItem }
                    ?.let { listOf(it) }
                    ?: emptyList()

                ChatKeepMode.KeepAll -> current.visible
            }

            // Only a BotItem with this id is turned into media; an existing BotMediaItem with the
            // same id does not match, so it is left alone and a new media bubble is appended.
            val mapped = kept.map { item ->
                if (item is BotItem && item.id == id) BotMediaItem(id, model, mimeType)
                else item
            }

            val isExistingUpdated = kept.any { it is BotItem && it.id == id }

            val newList = if (isExistingUpdated) {
                mapped
            } else {
                (kept + BotMediaItem(id, model, mimeType))
            }.takeLast(maxMessages)

            current.copy(visible = newList, canGoBack = false)
        }
    }

    /**
     * Shared by the user-bubble methods: each one appends, trims to maxMessages and clears
     * canGoBack.
     */
    private fun appendItem(item: ChatIdentifiable) {
        state.update {
            it.copy(
                visible = (it.visible + item).takeLast(maxMessages), canGoBack = false
            )
        }
    }

    /**
     * Cancelling the open gate on destroy resumes any waiter with a cancellation instead of
     * leaving it suspended.
     */
    override fun onDestroy() {
        if (logger.config.minSeverity <= Severity.Debug) {
            logger.d("onDestroy()")
        }
        typingGate?.cancel()
        typingGate = null
    }
}
