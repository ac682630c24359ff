/*
 * Chat bubble from the bot, with optional text, a loading flag and a plain flag.
 */
package com.zalvazo.notapp.core.presentation.chat

data class BotItem(
    override val id: String,
    val text: String?,
    val loading: Boolean,
    val plain: Boolean
) : ChatIdentifiable
