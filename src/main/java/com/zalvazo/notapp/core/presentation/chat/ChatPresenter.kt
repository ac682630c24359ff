/*
 * Connects a retained ChatController to a BotVisualState held inside an outer state S, which is
 * read and written through the getter and setter callbacks. beginTyping sets isTyping and opens a
 * controller gate. awaitGate suspends until that gate completes or is cancelled, then clears
 * isTyping. showError and showSuccess set an impulse event on the same visual state.
 */
package com.zalvazo.notapp.core.presentation.chat

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.zalvazo.notapp.core.presentation.ui.bot.BotImpulseEvent
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState
import com.zalvazo.notapp.core.presentation.ui.bot.ImpulseType
import kotlinx.coroutines.CompletableDeferred

class ChatPresenter<S>(
    context: ComponentContext,
    uniqueKey: String,
    private val updateState: ((S) -> S) -> Unit,
    val stateGetter: (S) -> BotVisualState,
    val stateSetter: (S, BotVisualState) -> S,
) {
    /**
     * Under the same uniqueKey, the instance keeper hands back the existing controller, so the
     * chat list outlives re-creation of this component.
     */
    val controller: ChatController =
        context.instanceKeeper.getOrCreate(uniqueKey) { ChatController() }

    /** The gate opened by the latest beginTyping call, if it is still awaited. */
    private var currentGate: CompletableDeferred<Unit>? = null

    /** Applies the change to the bot state and writes it back only when it changed. */
    private fun dispatcher(change: (BotVisualState) -> BotVisualState) = updateState { state ->
        val current = stateGetter(state)
        val updated = change(current)
        if (updated != current) stateSetter(state, updated) else state
    }

    fun beginTyping(): CompletableDeferred<Unit> = Unit.run {
        dispatcher { it.copy(isTyping = true) }
        controller.beginTypingGate().also { currentGate = it }
    }

    suspend fun awaitGate(gate: CompletableDeferred<Unit>) {
        try {
            gate.await()
        } finally {
            // This also runs when a newer beginTyping has cancelled the gate. At that point
            // currentGate points to the newer gate, so the stale waiter leaves isTyping true for
            // the new typing session.
            if (currentGate == null || gate === currentGate) {
                currentGate = null
                dispatcher { it.copy(isTyping = false) }
            }
        }
    }

    fun showError() = dispatcher {
        it.copy(impulse = BotImpulseEvent(ImpulseType.ERROR))
    }

    fun showSuccess() = dispatcher {
        it.copy(impulse = BotImpulseEvent(ImpulseType.SUCCESS))
    }
}
