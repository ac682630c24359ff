/*
 * Chat entry for media a user sent, keyed by id and defaulting to JPEG.
 */
package com.zalvazo.notapp.core.presentation.chat

data class UserMediaItem(
    override val id: String,
    val model: Any,
    val mimeType: String = "image/jpeg"
) : ChatIdentifiable
