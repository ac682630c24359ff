/*
 * Chat bubble from the bot that shows a media model with an optional MIME type.
 */
package com.zalvazo.notapp.core.presentation.chat

data class BotMediaItem(
    override val id: String,
    val model: Any,
    val mimeType: String?,
) : ChatIdentifiable
