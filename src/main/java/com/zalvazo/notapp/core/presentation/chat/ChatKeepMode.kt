package com.zalvazo.notapp.core.presentation.chat

/**
 * Which of the visible chat items stay when the bot reveals a new message: none, only the latest
 * user item (text, image or media), or all of them.
 */
enum class ChatKeepMode { KeepNone, KeepLastUser, KeepAll }
