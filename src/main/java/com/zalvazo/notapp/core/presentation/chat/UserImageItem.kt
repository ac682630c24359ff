/*
 * User bubble holding raw image bytes with an optional MIME type.
 */
package com.zalvazo.notapp.core.presentation.chat

data class UserImageItem(
    override val id: String,
    val bytes: ByteArray,
    val mimeType: String?,
) : ChatIdentifiable
