package com.zalvazo.notapp.core.presentation.ui.bot

import kotlinx.datetime.Clock

/**
 * Pairs an impulse type with an epoch-millisecond id, which is compared to skip repeats.
 */
data class BotImpulseEvent(
    val type: ImpulseType,
    val id: Long = Clock.System.now().toEpochMilliseconds()
)
