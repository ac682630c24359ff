/*
 * Runs a chat-style wizard that asks the user to confirm leaving a campaign, calls cancelJoin on
 * the use case, and reports the outcome as bot messages. UI intents enter through onIntent, which
 * drops a repeat of the same button within 800 ms and then dispatches to a handler. Each handler
 * adds the user's text, may show a bot loading bubble, and launches work in the component's
 * lifecycle scope. Every bot reply follows one order: resolve the label, beginTyping,
 * revealBotText into the loading bubble, await the gate, then update the flags. All screen state
 * sits in one Value changed only through updateUi, and init mirrors the controller's chat state
 * into it.
 */
package com.zalvazo.notapp.features.campaign.presentation.cancel.component

import analytics.EventLabelResolver
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import errors.CodeError
import errors.ExpiredCode
import app.ui.ask.ErrorCode
import prompts.CancelFailure
import prompts.CancelFlowAsk
import prompts.CancelSuccess
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.core.presentation.chat.ChatKeepMode
import com.zalvazo.notapp.core.presentation.chat.ChatPresenter
import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState
import com.zalvazo.notapp.features.campaign.domain.usecase.ExpiryCheckUseCase
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.CancelIntent
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.CancelJoinState
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.ConfirmClicked
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.ConfirmStep
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.DoneClicked
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.InputStep
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.KeepClicked
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.StartFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import result.ErrorKind
import result.ErrorState
import result.Success

/**
 * The host callbacks are used differently: Keep calls only onClose, while Done calls onSuccess and
 * then onClose.
 */
class CancelJoinComponentImpl(
    componentContext: ComponentContext,
    private val campaignId: Long,
    private val campaignName: String,
    private val cancelJoin: ExpiryCheckUseCase,
    private val scripts: EventLabelResolver,
    private val onClose: () -> Unit,
    private val onSuccess: () -> Unit,
) : CancelWizardComponent, ComponentContext by componentContext {

    private val scope = coroutineScope()
    /**
     * Starts on the input step with empty chat and bot visuals, and with both flags false, so
     * input stays locked until the opening prompt has been shown.
     */
    private val _ui = MutableValue(CancelJoinState(InputStep, ChatUiState(), BotVisualState(), false, false))

    override fun getUiState(): Value<CancelJoinState> = _ui

    /**
     * The presenter gets this component, a key, updateUi, and a getter and setter for the bot
     * field, so it can read and write that part of CancelJoinState itself.
     */
    private val botBridge = ChatPresenter(
        this,
        "cancel-chatController",
        ::updateUi,
        { it.bot },
        { state, bot -> state.copy(bot = bot) },
    )

    private val controller = botBridge.controller

    override fun closeWizard() = onClose()

    /**
     * The UI calls this when its typing animation ends, which completes the controller's typing
     * gate.
     */
    override fun onBotTypingFinished() {
        controller.completeTypingGate()
    }

    init {
        // Copies every chat update from the controller into the state, so the chat field is never
        // written anywhere else.
        scope.launch {
            controller.uiState.collect { chat -> updateUi { copy(chat = chat) } }
        }
        onIntent(StartFlow)
    }

    override fun onIntent(intent: CancelIntent) {
        throttleKey(intent)?.let { key ->
            val now = Clock.System.now().toEpochMilliseconds()
            // Example: Confirm at t=1000 is accepted; a second Confirm at 1500 is 500 ms later,
            // below 800, and returns; one at 1900 passes. Keep at 1500 has another key and passes.
            // StartFlow has no key and is never throttled.
            if (key == lastSubmitKey && now - lastSubmitAtMs < submitThrottleWindowMs) return
            lastSubmitKey = key
            lastSubmitAtMs = now
        }
        when (intent) {
            StartFlow -> startFlow()
            is ConfirmClicked -> handleConfirmClicked(intent.text)
            is KeepClicked -> handleKeep(intent.text)
            is DoneClicked -> handleDone(intent.text)
        }
    }

    private fun startFlow() {
        val loadingId = controller.startBotLoading()
        scope.launch {
            // Keeps the loading bubble visible for a fixed 600 ms before the opening prompt is
            // typed.
            delay(600)
            val text = scripts.resolveLabel(CancelFlowAsk)
            val ack = botBridge.beginTyping()
            controller.revealBotText(loadingId, text, ChatKeepMode.KeepNone)
            botBridge.awaitGate(ack)
            // Input is enabled only after the gate, so the user cannot answer before the prompt is
            // fully shown.
            updateUi { copy(step = InputStep, isInputReady = true, isSubmitting = false) }
        }
    }

    private fun handleRetry(text: String) {
        controller.addUserText(text)
        handleConfirmClicked(campaignName.ifBlank { "Cancel" })
    }

    private fun handleKeep(text: String) {
        controller.addUserText(text)
        onClose()
    }

    private fun handleDone(text: String) {
        // Success is reported to the host before the wizard closes.
        onSuccess()
        onClose()
    }

    private fun handleConfirmClicked(text: String) {
        controller.addUserText(text)
        val loadingId = controller.startBotLoading()
        // Locks input while the request runs; both result branches set isInputReady back to true
        // and isSubmitting back to false.
        updateUi { copy(isInputReady = false, isSubmitting = true) }

        scope.launch {
            when (val result = cancelJoin.cancelJoin(campaignId)) {
                is Success -> {
                    val text = scripts.resolveLabel(CancelSuccess)
                    val ack = botBridge.beginTyping()
                    controller.revealBotText(loadingId, text, ChatKeepMode.KeepLastUser)
                    botBridge.awaitGate(ack)
                    botBridge.showSuccess()
                    // Only success advances to ConfirmStep; the error branch keeps the current
                    // step, so the user can confirm again.
                    updateUi { copy(step = ConfirmStep, isInputReady = true, isSubmitting = false) }
                }

                is ErrorState, is result.Error -> {
                    // Only ExpiredCode gets its own message. Any other CodeError, or any
                    // other error type, is shown as a server error.
                    val failure = when (val error = if (result is ErrorState) result.error else (result as result.Error).error) {
                        is ErrorKind -> when (error) {
                            // Missing network and timeouts map to Network, too many requests to
                            // RateLimit, and any other ErrorKind to Server.
                            ErrorKind.NO_INTERNET, ErrorKind.REQUEST_TIMEOUT -> ErrorCode.Network
                            ErrorKind.TOO_MANY_REQUEST -> ErrorCode.RateLimit
                            else -> ErrorCode.Server
                        }

                        is CodeError -> if (error == ExpiredCode) CancelFailure.Expired else ErrorCode.Server
                        else -> ErrorCode.Server
                    }
                    val text = scripts.resolveLabel(failure)
                    val ack = botBridge.beginTyping()
                    controller.revealBotText(loadingId, text, ChatKeepMode.KeepLastUser)
                    botBridge.awaitGate(ack)
                    botBridge.showError()
                    updateUi { copy(isInputReady = true, isSubmitting = false) }
                }
            }
        }
    }

    private fun updateUi(update: CancelJoinState.() -> CancelJoinState) {
        // Applies the update to the current snapshot and publishes the copy, so each caller names
        // only the fields it changes.
        _ui.value = _ui.value.update()
    }

    /**
     * The first keyed intent always passes because lastSubmitKey starts as null and never equals a
     * key.
     */
    private var lastSubmitAtMs: Long = 0
    private var lastSubmitKey: String? = null
    private val submitThrottleWindowMs: Long = 800

    /**
     * Each button has its own key, so the throttle only drops repeats of the same button;
     * different buttons never block each other.
     */
    private fun throttleKey(intent: CancelIntent): String? = when (intent) {
        is ConfirmClicked -> "cancel_confirm"
        is KeepClicked -> "cancel_keep"
        is DoneClicked -> "cancel_done"
        else -> null
    }
}
