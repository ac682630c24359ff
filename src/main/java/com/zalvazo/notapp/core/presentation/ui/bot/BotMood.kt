package com.zalvazo.notapp.core.presentation.ui.bot

/** The bot's mood, which sets the colour of its glow. */
enum class BotMood { IDLE, HAPPY, ANGRY }
