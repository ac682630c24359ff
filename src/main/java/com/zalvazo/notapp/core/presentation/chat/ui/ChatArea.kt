/*
 * Shows the chat's visible entries as a vertical list that cannot be scrolled by the user, with
 * each row drawn by a ChatItemsRenderer. One remembered snapshot set of fired bot ids is shared
 * with every renderer, so a typing-finished callback is not raised twice for the same id while
 * this composable stays in composition. A tagged logger records the visible ids whenever the list
 * changes.
 */
package com.zalvazo.notapp.core.presentation.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateSetOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import app.di.AppComponents
import app.logging.TaggedLogConfig

@Composable
@JvmName("chatArea")
fun ChatArea(
    state: ChatUiState,
    onBotTypingFinished: () -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle? = null,
    backgroundColor: Color = Color.Transparent,
) {

    // Remembered so that one logger instance is reused across recompositions.
    val logger = remember {
        TaggedLogConfig(
            AppComponents.DefaultLogger.config,
            "ChatArea",
        )
    }

    // This is a snapshot set, so adding an id makes any row that reads it recompose and drop its
    // callback. It is lost if ChatArea leaves composition, and then ids could fire again.
    val firedBotIds = remember { mutableStateSetOf<String>() }

    // Keyed on the visible list, so this runs again each time that list is replaced by one that is
    // not equal to it.
    LaunchedEffect(state.visible) {
        logger.debug(
            "visible=${state.visible.size} ${
                state.visible.joinToString(
                    prefix = "[",
                    postfix = "]",
                ) { it.id }
            }"
        )
    }

    // The list itself ignores scroll gestures and sizes its height to its content.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(backgroundColor),
        contentPadding = PaddingValues(vertical = 12.dp),
        reverseLayout = false,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        userScrollEnabled = false,
    ) {
        // A renderer is rebuilt each time this list content runs, so it always holds the current
        // visible list and the shared fired-id set.
        val renderer =
            ChatItemsRenderer(
                items = state.visible,
                state = state,
                firedBotIds = firedBotIds,
                logger = logger,
                onBotTypingFinished = onBotTypingFinished,
                style = style,
            )

        // Ids are list keys, so they must be unique within visible, because Compose lazy lists
        // reject duplicate keys. They also let animateItem follow rows as they move. Rows of the
        // same entry class share a content type, so their compositions can be reused.
        items(
            count = state.visible.size,
            key = { index -> state.visible[index].id },
            contentType = { index -> state.visible[index].javaClass },
        ) { index -> renderer(this, index) }

    }


}
