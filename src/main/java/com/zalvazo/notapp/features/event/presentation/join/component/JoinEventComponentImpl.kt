/*
 * Runs a chat-style wizard for joining one event. Intents from the UI first pass a repeat check,
 * then start the greeting, submit the join request or close the wizard. Every bot reply follows
 * the same order: open a loading bubble, resolve its text, begin a typing gate, reveal the text
 * into that bubble, await the gate, and only then change the step and input flags. All screen
 * state lives in one MutableValue, which the chat stream collector, the ChatPresenter and the flow
 * methods each replace with an updated copy.
 */
package com.zalvazo.notapp.features.event.presentation.join.component

import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import app.content.DuplicateCodeError
import app.content.ExpiredCodeError
import app.content.JoinCodeError
import app.content.NotEnoughCoinError
import app.content.ServerFailure
import app.content.UsedCodeError
import app.content.WrongCodeError
import app.events2.EventMessageResolver
import notice.ErrorCategory
import notice.ErrorNotice
import notice.LoadingMessage
import notice.ReasonCode
import notice.SystemMessage
import app.join.events.CancelClicked
import app.join.events.ConfirmWizardStep
import app.join.events.DoneClicked
import app.join.events.IdleState
import app.join.events.JoinClicked
import app.join.events.JoinEventUiState
import app.join.events.JoinIntent
import app.join.events.StartIntent
import result.ErrorKind
import result.ErrorState
import result.Success
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.core.presentation.chat.ChatKeepMode
import com.zalvazo.notapp.core.presentation.chat.ChatPresenter
import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState
import com.zalvazo.notapp.features.event.domain.usecase.TicketCheckUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class JoinEventComponentImpl(
    componentContext: ComponentContext,
    private val eventId: Long,
    private val eventName: String,
    private val joinEvent: TicketCheckUseCase,
    private val scripts: EventMessageResolver,
    private val onClose: () -> Unit,
    private val onSuccess: () -> Unit,
) : EventJoinComponent, ComponentContext by componentContext {

    /**
     * Scope bound to this component's lifecycle, so the chat collection and any pending flow
     * coroutine end with the component.
     */
    private val scope = coroutineScope()

    private val _ui = MutableValue(
        JoinEventUiState(
            step = IdleState,
            chat = ChatUiState(),
            bot = BotVisualState(),
            inputVisible = false,
            isSubmitting = false,
        )
    )
    override fun getUiState(): Value<JoinEventUiState> = _ui

    /**
     * Remembers which throttled action ran last and when. For example, JoinClicked at 1000 ms is
     * stored, and a second one at 1500 ms is dropped because 500 is less than 800. One at 1900 ms
     * passes, since a dropped repeat does not move the timestamp.
     */
    private var lastSubmitKey: String? = null
    private var lastSubmitAtMs: Long = 0L
    private val submitThrottleWindowMs = 800L

    // ===== Bot via ChatPresenter =====
    private fun updateUi(block: JoinEventUiState.() -> JoinEventUiState) {
        // Reads the current state, applies the block to it and writes the result back; both the
        // ChatPresenter and the chat collector write through this.
        _ui.value = _ui.value.block()
    }

    /**
     * The presenter receives updateUi plus a getter and setter for the bot field, so its visual
     * changes are merged into the shared state rather than kept apart.
     */
    private val botBridge = ChatPresenter(
        this,
        uniqueKey = "event-join-chatController",
        updateState = ::updateUi,
        stateGetter = { it.bot },
        stateSetter = { state, bot -> state.copy(bot = bot) },
    )

    private val controller = botBridge.controller

    init {
        // Started before StartIntent is dispatched, so every chat update produced by the flow is
        // copied into the chat field.
        scope.launch {
            controller.uiState.collect { s ->
                updateUi { copy(chat = s) }
            }
        }
        onIntent(StartIntent)
    }

    @OptIn(kotlin.time.ExperimentalTime::class)
    override fun onIntent(intent: JoinIntent) {
        // Ignore a repeat of the same action within the throttle window
        throttleKey(intent)?.let { key ->
            val now = kotlin.time.Clock.System.now().toEpochMilliseconds()
            // Only the same key inside the window is suppressed; a different action, or
            // StartIntent, which has no key, always goes through.
            if (key == lastSubmitKey && now - lastSubmitAtMs < submitThrottleWindowMs) return
            lastSubmitKey = key
            lastSubmitAtMs = now
        }

        when (intent) {
            StartIntent -> startFlow()
            is JoinClicked -> handleJoinClicked(intent.echo)
            is CancelClicked -> handleCancel(intent.echo)
            is DoneClicked -> handleDone(intent.echo)
        }
    }

    override fun onBotTypingFinished() {
        // Forwards the UI's end-of-typing signal to the controller's typing gate, which the flows
        // wait on through awaitGate.
        controller.completeTypingGate()
    }

    override fun closeWizard() {
        onClose()
    }

    // ===== Flow =====

    private fun startFlow() {
        // The loading bubble's id is kept so the resolved text is revealed into that same bubble.
        val loadingId = controller.startBotLoading()

        scope.launch {
            delay(600)
            val text = scripts.resolveMessage(LoadingMessage)

            val gate = botBridge.beginTyping()
            controller.revealBotText(loadingId, text, ChatKeepMode.KeepNone)
            botBridge.awaitGate(gate)

            // Input is shown only after the typing gate is passed, so the user cannot act while
            // the greeting is still being typed.
            _ui.value = _ui.value.copy(step = IdleState, inputVisible = true, isSubmitting = false)
        }
    }

    private fun handleJoinClicked(echo: String) {
        controller.addUserText(echo)

        val botId = controller.startBotLoading()
        // Hides input and marks the request as in flight before the suspend call, so the user
        // cannot submit again while it runs.
        _ui.value = _ui.value.copy(inputVisible = false, isSubmitting = true)

        scope.launch {
            val res = joinEvent.joinEvent(eventId)

            when (res) {
                is Success -> {
                    val text = scripts.resolveMessage(SystemMessage)

                    val gate = botBridge.beginTyping()
                    controller.revealBotText(botId, text, ChatKeepMode.KeepLastUser)
                    botBridge.awaitGate(gate)

                    botBridge.showSuccess()
                    // Success moves the wizard to ConfirmWizardStep and shows input again.
                    _ui.value = _ui.value.copy(step = ConfirmWizardStep, inputVisible = true, isSubmitting = false)
                }

                is result.Error -> Unit

                is ErrorState -> {
                    // Both branches yield an ErrorNotice. For example, TOO_MANY_REQUEST gives
                    // RateLimit and ExpiredCodeError gives ReasonCode.Expired. ServerFailure and
                    // any other error type fall back to the Server category.
                    val reason: ErrorNotice = when (val e = res.error) {
                        is ErrorKind -> when (e) {
                            ErrorKind.NO_INTERNET -> ErrorCategory.Network
                            ErrorKind.UNAUTHORIZED -> ErrorCategory.Server
                            ErrorKind.CONFLICT -> ErrorCategory.Server
                            ErrorKind.TOO_MANY_REQUEST -> ErrorCategory.RateLimit
                            ErrorKind.SERIALIZATION -> ErrorCategory.Network
                            ErrorKind.PAYLOAD_TOO_LARGE -> ErrorCategory.Server
                            ErrorKind.SERVER_ERROR -> ErrorCategory.Server
                            ErrorKind.REQUEST_TIMEOUT -> ErrorCategory.Network
                            ErrorKind.UNKNOWN -> ErrorCategory.Server
                        }

                        is JoinCodeError -> when (e) {
                            WrongCodeError -> ReasonCode.Wrong
                            ExpiredCodeError -> ReasonCode.Expired
                            UsedCodeError -> ReasonCode.Used
                            NotEnoughCoinError -> ReasonCode.NotEnoughCoin
                            DuplicateCodeError -> ReasonCode.Duplicate
                            ServerFailure -> ErrorCategory.Server
                        }

                        else -> ErrorCategory.Server
                    }

                    val text = scripts.resolveMessage(reason)

                    val gate = botBridge.beginTyping()
                    controller.revealBotText(botId, text, ChatKeepMode.KeepLastUser)
                    botBridge.awaitGate(gate)

                    botBridge.showError()
                    // The step is left unchanged on error, and input is shown again so the user
                    // can choose their next action.
                    _ui.value = _ui.value.copy(inputVisible = true, isSubmitting = false)
                }
            }
        }
    }

    private fun handleDone(echo: String) {
        // onSuccess is called before onClose, so the success callback runs while the wizard is
        // still open.
        onSuccess()
        onClose()
    }

    private fun handleCancel(echo: String) {
        // The echo is added to the chat before the wizard closes.
        controller.addUserText(echo)
        onClose()
    }

    private fun handleRetry(echo: String) {
        controller.addUserText(echo)
        handleJoinClicked(eventName.ifBlank { "Join" })
    }

    /**
     * Returns the key the repeat check compares; intents with no key, such as StartIntent, are
     * never throttled.
     */
    private fun throttleKey(intent: JoinIntent): String? {
        return when (intent) {
            is JoinClicked -> "join_submit"
            is DoneClicked -> "join_done"
            is CancelClicked -> "join_cancel"
            else -> null
        }
    }
}
