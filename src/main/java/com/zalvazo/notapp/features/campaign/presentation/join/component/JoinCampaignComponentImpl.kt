package com.zalvazo.notapp.features.campaign.presentation.join.component

import botscript.BotScripts
import clock.Clock
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.core.presentation.chat.ChatKeepMode
import com.zalvazo.notapp.core.presentation.chat.ChatPresenter
import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState
import com.zalvazo.notapp.features.campaign.domain.usecase.CodeStatusUseCase
import componentscope.scopeOf
import joinerror.CodeError
import joinerror.DuplicateCode
import joinerror.ExpiredCode
import joinerror.ServerCode
import joinerror.UsedCode
import app.campaign.chat.CancelClicked
import app.campaign.chat.DoneClicked
import app.campaign.chat.JoinClicked
import joinflow.JoinIntent
import app.campaign.chat.JoinUiState
import joinflow.Joined
import joinflow.Loading
import joinflow.Start
import app.ui.ask.ErrorCode
import app.ui.ask.JoinFailure
import app.ui.ask.JoinRejection
import joinscript.NoFailure
import joinscript.Pending
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import result.AppError
import result.ErrorKind
import result.ErrorState
import result.Success

@Suppress("LongParameterList")
class JoinCampaignComponentImpl(
    componentContext: ComponentContext,
    private val campaignId: Long,
    private val campaignName: String,
    private val joinCampaign: CodeStatusUseCase,
    private val scripts: BotScripts,
    private val onClose: () -> Unit,
    private val onSuccess: () -> Unit,
) : JoinComponent,
    ComponentContext by componentContext {

    private val scope = scopeOf()

    private val _ui = MutableValue(
        JoinUiState(
            step = Loading,
            chat = ChatUiState(),
            bot = BotVisualState(),
            inputVisible = false,
            busy = false,
        ),
    )

    override val uiState: Value<JoinUiState> = _ui

    private val botBridge =
        ChatPresenter(
            this,
            "join-chatController",
            ::updateUi,
            { it.bot },
            { state, bot -> state.copy(bot = bot) },
        )

    private val controller = botBridge.controller

    private var lastSubmitKey: String? = null
    private var lastSubmitAtMs: Long = 0L
    private val submitThrottleWindowMs: Long = 800L

    init {
        scope.launch {
            // Copies only the chat field, leaving step, input and busy flags as the other paths
            // set them.
            controller.chatState.collect { chat -> _ui.value = _ui.value.copy(chat = chat) }
        }
        onIntent(Start)
    }

    private fun startFlow() {
        val loadingId = botBridge.controller.addStartLoading()
        scope.launch {
            // Shows the loading bubble for 600 ms before the pending script replaces it.
            delay(600L)
            val script = scripts.scriptFor(Pending)
            // The gate is opened before the script is sent, so onBotTypingFinished has a gate to
            // complete.
            val typingGate = botBridge.beginTyping()
            controller.sendBotScript(loadingId, script, ChatKeepMode.KeepNone)
            // Suspends until onBotTypingFinished completes the gate, so input reappears only after
            // the bot finishes typing.
            botBridge.awaitTyping(typingGate)
            _ui.value = _ui.value.copy(step = Loading, inputVisible = true, busy = false)
        }
    }

    private fun handleJoinClicked(title: String) {
        controller.addUserText(title)
        val botId = botBridge.controller.addStartLoading()
        // Hides input and marks busy before the request starts, so a second submit cannot begin
        // while one is in flight.
        _ui.value = _ui.value.copy(inputVisible = false, busy = true)
        scope.launch {
            when (val result = joinCampaign.fetchStatus(campaignId)) {
                is Success -> {
                    val script = scripts.scriptFor(NoFailure)
                    val typingGate = botBridge.beginTyping()
                    controller.sendBotScript(botId, script, ChatKeepMode.KeepLastUser)
                    botBridge.awaitTyping(typingGate)
                    botBridge.finishSuccess()
                    _ui.value = _ui.value.copy(step = Joined, inputVisible = true, busy = false)
                }

                is ErrorState -> {
                    val failure = mapJoinError(result.error)
                    val script = scripts.scriptFor(failure)
                    val typingGate = botBridge.beginTyping()
                    controller.sendBotScript(botId, script, ChatKeepMode.KeepLastUser)
                    botBridge.awaitTyping(typingGate)
                    botBridge.finishError()
                    // The step is left unchanged on failure, so the join action stays available
                    // for another attempt.
                    _ui.value = _ui.value.copy(inputVisible = true, busy = false)
                }
            }
        }
    }

    private fun mapJoinError(error: AppError): JoinFailure =
        when (error) {
            is ErrorKind -> when (error) {
                // Connection problems map to Network, and every other ErrorKind except RateLimit
                // maps to Server.
                ErrorKind.Network, ErrorKind.Timeout, ErrorKind.Connect -> ErrorCode.Network
                ErrorKind.RateLimit -> ErrorCode.RateLimit
                ErrorKind.ServerError,
                ErrorKind.Unknown,
                ErrorKind.Unauthorized,
                ErrorKind.Forbidden,
                ErrorKind.NotFound,
                -> ErrorCode.Server
            }
            is CodeError -> when (error) {
                UsedCode -> JoinRejection.Used
                DuplicateCode -> JoinRejection.Duplicate
                ExpiredCode -> JoinRejection.Expired
                // AppError types outside ErrorKind and CodeError also fall back to Server.
                ServerCode -> ErrorCode.Server
            }
            else -> ErrorCode.Server
        }

    private fun handleRetry(title: String) {
        controller.addUserText(title)
        handleJoinClicked(campaignName.ifBlank { "Join" })
    }

    private fun handleDone(title: String) {
        onSuccess()
        onClose()
    }

    private fun handleCancel(title: String) {
        controller.addUserText(title)
        onClose()
    }

    private fun throttleKey(intent: JoinIntent): String? =
        when (intent) {
            is JoinClicked -> "join_submit"
            is DoneClicked -> "join_done"
            is CancelClicked -> "join_cancel"
            else -> null
        }

    override fun onIntent(intent: JoinIntent) {
        // Start maps to no key, so it is never throttled.
        val key = throttleKey(intent)
        // Ignores a repeated tap on the same button within the throttle window.
        if (key != null) {
            val now = Clock.now().toEpochMillis()
            // The window is measured from the last accepted tap, because ignored taps do not
            // update it. For example, a join tap at 1000 ms passes, one at 1500 ms is dropped (500
            // < 800), and one at 1900 ms passes (900). A tap on another button replaces the key,
            // so the next tap on the first button always passes.
            if (key == lastSubmitKey && (now - lastSubmitAtMs) < submitThrottleWindowMs) return
            lastSubmitKey = key
            lastSubmitAtMs = now
        }
        when (intent) {
            Start -> startFlow()
            is JoinClicked -> handleJoinClicked(intent.title)
            is CancelClicked -> handleCancel(intent.title)
            is DoneClicked -> handleDone(intent.title)
        }
    }

    override fun onBotTypingFinished() {
        controller.completeTypingGate()
    }

    override fun closeWizard() {
        onClose()
    }

    /**
     * ChatPresenter changes the state through this, applying its transform to the current value.
     */
    private fun updateUi(transform: (JoinUiState) -> JoinUiState) {
        _ui.value = transform(_ui.value)
    }
}
