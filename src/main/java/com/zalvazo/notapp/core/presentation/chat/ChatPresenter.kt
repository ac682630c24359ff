package com.zalvazo.notapp.core.presentation.chat

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.zalvazo.notapp.core.presentation.ui.bot.ImpulseType
import kotlinx.coroutines.CompletableDeferred

class ChatPresenter(
    context: ComponentContext,
    uniqueKey: String,
    private val dispatcher: (Action) -> Unit,
    private val sendAction: (view: () -> Unit) -> Unit,
    private val suspendAction: suspend (Action) -> Unit,
) {
    /**
     * getOrCreate returns the instance already stored under uniqueKey, so chat state outlives this
     * presenter.
     */
    val controller: ChatController =
        context.instanceKeeper.getOrCreate(uniqueKey) { ChatController() }

    /**
     * Input is enabled before the new gate opens; any earlier gate is cancelled.
     */
    fun beginTyping(): CompletableDeferred<Unit> = Unit.run {
        dispatcher(Action.SetEnabled(true))
        controller.beginTypingGate()
    }

    suspend fun awaitGate(gate: CompletableDeferred<Unit>) {
        try {
            gate.await()
        } finally {
            dispatcher(Action.SetEnabled(false))
        }
    }

    fun showError() = dispatcher(
        Action.SendImpulseType(impulse = ImpulseType.ERROR)
    )

    fun showSuccess() = dispatcher(
        Action.SendImpulseType(impulse = ImpulseType.SUCCESS)
    )
}
