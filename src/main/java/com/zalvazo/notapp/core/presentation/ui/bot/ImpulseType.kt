package com.zalvazo.notapp.core.presentation.ui.bot

/**
 * The kind of a one-off bot reaction. SUCCESS and ERROR change the bot's mood for a moment; the
 * other two only reach the avatar's animation.
 */
enum class ImpulseType { SUCCESS, ERROR, User_lens, flat_rate_excerpt }
