/*
 * Runs a chat-style flow for joining one campaign: the bot shows a prompt, the user taps join, and
 * the result of the join request becomes a bot reply and a new step. All screen state lives in one
 * MutableValue. ChatPresenter writes bot visuals into it through updateUi, and the chat part is
 * copied in from the controller's uiState flow. User input enters only through onIntent, which
 * throttles repeated taps before handing off to a handler. Each bot reply follows the same order:
 * loading bubble, resolve label, begin typing gate, reveal text, await gate, then update flags.
 */
package com.zalvazo.notapp.features.campaign.presentation.join.component

import analytics.EventLabelResolver
import kotlinx.datetime.Clock
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.core.presentation.chat.ChatKeepMode
import com.zalvazo.notapp.core.presentation.chat.ChatPresenter
import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState
import com.zalvazo.notapp.features.campaign.domain.usecase.CodeStatusUseCase
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import errors.CodeError
import errors.DuplicateCode
import errors.ExpiredCode
import errors.UnknownCode
import errors.UsedCode
import app.campaign.chat.CancelClicked
import app.campaign.chat.DoneClicked
import app.campaign.chat.JoinClicked
import app.campaign.chat.ChatIntent
import app.campaign.chat.JoinUiState
import app.campaign.chat.Joined
import app.campaign.chat.Loading
import app.campaign.chat.Start
import app.ui.ask.ErrorCode
import app.ui.ask.Prompt
import app.ui.ask.JoinRejection
import prompts.JoinFlowAsk
import prompts.JoinSuccess
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import result.ApiErrorCode
import result.ErrorKind
import result.ErrorState
import result.Success

@Suppress("LongParameterList")
class JoinCampaignComponentImpl(
    componentContext: ComponentContext,
    private val campaignId: Long,
    private val campaignName: String,
    private val joinCampaign: CodeStatusUseCase,
    private val scripts: EventLabelResolver,
    private val onClose: () -> Unit,
    private val onSuccess: () -> Unit,
) : JoinComponent,
    ComponentContext by componentContext {

    /**
     * Tied to the component lifecycle, so launched work is cancelled when the component is
     * destroyed.
     */
    private val scope = coroutineScope()

    /**
     * Starts with input hidden and nothing processing; startFlow reveals input once the prompt has
     * been typed.
     */
    private val _ui = MutableValue(
        JoinUiState(
            step = Loading,
            chat = ChatUiState(),
            bot = BotVisualState(),
            inputVisible = false,
            isProcessing = false,
        ),
    )

    override fun getUiState(): Value<JoinUiState> = _ui

    /**
     * The getter and copy lambdas let the presenter read and replace only the bot field of the
     * shared state.
     */
    private val botBridge =
        ChatPresenter(
            this,
            "join-chatController",
            ::updateUi,
            { it.bot },
            { state, bot -> state.copy(bot = bot) },
        )

    private val controller = botBridge.controller

    /**
     * Key and time of the last accepted throttled intent; ignored taps do not update them.
     */
    private var lastSubmitKey: String? = null
    private var lastSubmitAtMs: Long = 0L
    private val submitThrottleWindowMs: Long = 800L

    init {
        scope.launch {
            // Replaces only the chat field, so step and bot values written elsewhere are kept.
            controller.uiState.collect { chat -> _ui.value = _ui.value.copy(chat = chat) }
        }
        // Start has no throttle key, so it always passes onIntent.
        onIntent(Start)
    }

    private fun startFlow() {
        val loadingId = botBridge.controller.startBotLoading()
        scope.launch {
            // Keeps the loading bubble visible briefly before the prompt text replaces it.
            delay(600L)
            val script = scripts.resolveLabel(JoinFlowAsk)
            val typingGate = botBridge.beginTyping()
            controller.revealBotText(loadingId, script, ChatKeepMode.KeepNone)
            botBridge.awaitGate(typingGate)
            // Step stays Loading; only input visibility changes here.
            _ui.value = _ui.value.copy(step = Loading, inputVisible = true, isProcessing = false)
        }
    }

    private fun handleJoinClicked(title: String) {
        controller.addUserText(title)
        val botId = botBridge.controller.startBotLoading()
        // Input is hidden while the request runs, so no second join can be tapped.
        _ui.value = _ui.value.copy(inputVisible = false, isProcessing = true)
        scope.launch {
            when (val result = joinCampaign.joinCampaign(campaignId)) {
                is Success -> {
                    val script = scripts.resolveLabel(JoinSuccess)
                    val typingGate = botBridge.beginTyping()
                    controller.revealBotText(botId, script, ChatKeepMode.KeepLastUser)
                    botBridge.awaitGate(typingGate)
                    botBridge.showSuccess()
                    _ui.value = _ui.value.copy(step = Joined, inputVisible = true, isProcessing = false)
                }

                is ErrorState, is result.Error -> {
                    // Both error types carry an ApiErrorCode. The cast holds because this branch
                    // matches only ErrorState or result.Error.
                    val failure = mapJoinError(if (result is ErrorState) result.error else (result as result.Error).error)
                    val script = scripts.resolveLabel(failure)
                    val typingGate = botBridge.beginTyping()
                    controller.revealBotText(botId, script, ChatKeepMode.KeepLastUser)
                    botBridge.awaitGate(typingGate)
                    botBridge.showError()
                    // Step is left unchanged, so the join input shows again and the user can try
                    // once more.
                    _ui.value = _ui.value.copy(inputVisible = true, isProcessing = false)
                }
            }
        }
    }

    /**
     * For example, NO_INTERNET maps to ErrorCode.Network, UsedCode maps to JoinRejection.Used, and
     * any other code maps to ErrorCode.Server.
     */
    private fun mapJoinError(error: ApiErrorCode): Prompt =
        when (error) {
            is ErrorKind -> when (error) {
                ErrorKind.NO_INTERNET, ErrorKind.REQUEST_TIMEOUT -> ErrorCode.Network
                ErrorKind.TOO_MANY_REQUEST -> ErrorCode.RateLimit
                ErrorKind.SERVER_ERROR,
                ErrorKind.UNKNOWN,
                ErrorKind.UNAUTHORIZED,
                ErrorKind.CONFLICT,
                ErrorKind.PAYLOAD_TOO_LARGE,
                ErrorKind.SERIALIZATION,
                -> ErrorCode.Server
            }
            is CodeError -> when (error) {
                UsedCode -> JoinRejection.Used
                DuplicateCode -> JoinRejection.Duplicate
                ExpiredCode -> JoinRejection.Expired
                UnknownCode -> ErrorCode.Server
            }
            else -> ErrorCode.Server
        }

    private fun handleRetry(title: String) {
        controller.addUserText(title)
        handleJoinClicked(campaignName.ifBlank { "Join" })
    }

    private fun handleDone(title: String) {
        // Success is reported before the close callback runs.
        onSuccess()
        onClose()
    }

    private fun handleCancel(title: String) {
        controller.addUserText(title)
        onClose()
    }

    /**
     * Intents that return null, such as Start, skip the throttle entirely.
     */
    private fun throttleKey(intent: ChatIntent): String? =
        when (intent) {
            is JoinClicked -> "join_submit"
            is DoneClicked -> "join_done"
            is CancelClicked -> "join_cancel"
            else -> null
        }

    override fun onIntent(intent: ChatIntent) {
        val key = throttleKey(intent)
        // Ignores a repeated tap on the same button within the throttle window.
        if (key != null) {
            val now = Clock.System.now().toEpochMilliseconds()
            // For example, a JoinClicked at 1000 ms and another at 1500 ms gives a 500 ms gap,
            // below 800, so the second is dropped. A tap at 1900 ms gives 900 ms and passes. A
            // different key always passes.
            if (key == lastSubmitKey && (now - lastSubmitAtMs) < submitThrottleWindowMs) return
            lastSubmitKey = key
            lastSubmitAtMs = now
        }
        when (intent) {
            Start -> startFlow()
            is JoinClicked -> handleJoinClicked(intent.echo)
            is CancelClicked -> handleCancel(intent.echo)
            is DoneClicked -> handleDone(intent.echo)
        }
    }

    override fun onBotTypingFinished() {
        // Forwards the view's signal that bot typing has finished.
        controller.completeTypingGate()
    }

    override fun closeWizard() {
        onClose()
    }

    private fun updateUi(transform: (JoinUiState) -> JoinUiState) {
        // Serves as the write path for ChatPresenter; it applies the transform to the current
        // state and stores the result.
        _ui.value = transform(_ui.value)
    }
}
