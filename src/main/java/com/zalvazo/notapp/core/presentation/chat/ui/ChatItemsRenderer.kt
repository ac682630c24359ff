/*
 * Turns one chat entry into a bubble inside an animated Box, choosing the bubble by the entry's
 * runtime type. Bot text and bot media entries get a completion callback only when they are the
 * latest of their own kind and their id is not yet in the shared fired-id set. The callback
 * records the id first and then notifies the caller. User entries render with no callback at all.
 * ChatArea builds one renderer per list pass and calls it once for each index.
 */
package com.zalvazo.notapp.core.presentation.chat.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.zalvazo.notapp.core.presentation.chat.BotItem
import com.zalvazo.notapp.core.presentation.chat.BotMediaItem
import com.zalvazo.notapp.core.presentation.chat.ChatIdentifiable
import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.chat.UserImageItem
import com.zalvazo.notapp.core.presentation.chat.UserItem
import com.zalvazo.notapp.core.presentation.chat.UserMediaItem
import com.zalvazo.notapp.core.presentation.ui.chat.bubbles.BotBubble
import com.zalvazo.notapp.core.presentation.ui.chat.bubbles.BotMediaBubble
import com.zalvazo.notapp.core.presentation.ui.chat.bubbles.UserBubble
import com.zalvazo.notapp.core.presentation.ui.chat.bubbles.UserImageBubble
import com.zalvazo.notapp.core.presentation.ui.chat.bubbles.UserMediaBubble
import app.logging.TaggedLogConfig

/**
 * Renders the chat item at a given index of [items] as a lazy list entry.
 * The typing-finished callback is only attached to the latest bot item (or bot media item)
 * whose id is not yet in [firedBotIds].
 */
internal class ChatItemsRenderer(
    private val items: List<ChatIdentifiable>,
    private val state: ChatUiState,
    private val firedBotIds: SnapshotStateSet<String>,
    private val logger: TaggedLogConfig,
    private val onBotTypingFinished: () -> Unit,
    private val style: TextStyle?,
) {
    
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Reads state.visible at call time and matches only BotItem, so bot media entries never
        // count as the last bot text entry.
        fun lastVisibleBotId(): String? = state.visible.lastOrNull { it is BotItem }?.id

        val item = items[index]
        
        Box(
            modifier = with(scope) {
                // With fadeInSpec null, new rows appear without fading in. Removed rows fade out
                // over 360 ms, and moved rows slide over 360 ms.
                Modifier.animateItem(
                    fadeInSpec = null,
                    fadeOutSpec = tween(durationMillis = 360, easing = FastOutSlowInEasing),
                    placementSpec = tween(durationMillis = 360, easing = LinearOutSlowInEasing),
                )
            },
            contentAlignment = Alignment.TopStart,
        ) {

            when (item) {
                is BotItem -> {
                    val last = lastVisibleBotId() == item.id
                    // Example: a non-plain entry with text "Hi", loading false, last among bot
                    // entries, with an id not yet fired, gets the callback. While loading is true
                    // it gets a no-op instead, until a later recomposition shows that loading is
                    // false.
                    val willFire =
                        !item.plain && (item.text != null) && !item.loading && last && (item.id !in firedBotIds)
                    if (willFire) {
                        logger.debug("willFire onTypingFinished for botId=${item.id}")
                    }

                    BotBubble(
                        text = item.text,
                        loading = item.loading,
                        onFinished = if (willFire) {
                            // The set entry is added before the callback runs, so the next
                            // recomposition sees the id as fired and passes a no-op: the callback
                            // fires at most once per id while firedBotIds lives.
                            remember(item, onBotTypingFinished) {
                                { firedBotIds.add(item.id); onBotTypingFinished() }
                            }
                        } else {
                            {}
                        },
                        animate = !item.plain,
                    )
                }

                is UserItem -> UserBubble(item.text, style = style)
                is UserImageItem -> UserImageBubble(item.bytes, item.mimeType)

                is BotMediaItem -> {
                    // Checks the last entry only among BotMediaItem entries, independently of any
                    // BotItem that comes after it.
                    val last = state.visible.lastOrNull { it is BotMediaItem }?.id == item.id
                    val willFire = last && (item.id !in firedBotIds)
                    BotMediaBubble(
                        model = item.model,
                        label = item.mimeType.orEmpty(),
                        onShown = if (willFire) {
                            // Keyed on the item and the callback, so the same lambda instance
                            // survives recompositions until either of them changes.
                            remember(item, onBotTypingFinished) {
                                { firedBotIds.add(item.id); onBotTypingFinished() }
                            }
                        } else {
                            // When the entry will not fire, null is passed here rather than the
                            // empty lambda that BotBubble gets.
                            null
                        }
                    )
                }

                is UserMediaItem -> UserMediaBubble(item.model, item.mimeType)
            }
        }
    }

}
