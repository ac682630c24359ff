/*
 * Holds an optional video URL, title and description; every field may be null.
 */
package com.zalvazo.notapp.core.presentation.chat

data class BotVideoIntroModel(
    val videoUrl: String?,
    val title: String?,
    val description: String?,
)
