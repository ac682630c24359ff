package com.zalvazo.notapp.core.presentation.chat

/**
 * Counts as a user bubble when KeepLastUser chooses what to keep.
 */
data class UserItem(
    override val id: String,
    val text: String,
) : ChatIdentifiable
