/*
 * Bubbles currently shown plus a back flag; ChatController always resets the flag to false.
 */
package com.zalvazo.notapp.core.presentation.chat

data class ChatUiState(
    val visible: List<ChatIdentifiable> = emptyList(),
    val canGoBack: Boolean = false,
)
