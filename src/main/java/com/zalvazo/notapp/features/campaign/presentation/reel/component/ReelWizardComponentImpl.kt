/*
 * Runs a chat-style wizard in which a bot asks for a reel link, checks the typed text as it
 * changes, submits it for a campaign and answers with a success or failure message. All screen
 * state lives in one MutableValue of ReelWizardState. The ChatPresenter bridge writes bot visuals
 * into it through updateUi, and a collector copies the chat controller's state into its chat
 * field. Each intent passes through onIntent, which drops quick repeats of the same action and
 * then calls a handler. Each bot reply follows the same order: show loading, resolve the label,
 * begin a typing gate, reveal the text, await the gate, then update the input state.
 */
package com.zalvazo.notapp.features.campaign.presentation.reel.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.core.presentation.chat.ChatKeepMode
import com.zalvazo.notapp.core.presentation.chat.ChatPresenter
import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState
import com.zalvazo.notapp.features.campaign.domain.usecase.RedeemUseCase
import com.zalvazo.notapp.features.campaign.domain.usecase.ReelUrlValidators
import reel.ReelIntent
import reel.ReelUiState
import reel.ReelWizardState
import app.ui.ask.ErrorCode
import prompts.ReelFailure
import prompts.ReelSuccess
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import errors.CodeError
import errors.ExpiredCode
import result.ErrorKind
import result.Result
import prompts.ReelFlowAsk
import analytics.EventLabelResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

/**
 * campaignId goes with every link submission; onClose and onSuccess hand control back to the
 * owner, and onSuccess is called only from Done.
 */
class ReelWizardComponentImpl(
    componentContext: ComponentContext,
    private val campaignId: Long,
    private val campaignName: String,
    private val submit: RedeemUseCase,
    private val scripts: EventLabelResolver,
    private val validate: ReelUrlValidators,
    private val onClose: () -> Unit,
    private val onSuccess: () -> Unit,
) : ReelComponent, ComponentContext by componentContext {

    /**
     * Tied to the component lifecycle through Essenty, so launched collectors and reply sequences
     * are cancelled when it is destroyed.
     */
    private val scope: CoroutineScope = coroutineScope()
    /**
     * Input starts disabled (isInputReady false) and stays that way until startFlow has shown the
     * opening question.
     */
    private val _ui =
        MutableValue(
            ReelWizardState(
                ui = ReelUiState.Input(),
                chat = ChatUiState(),
                bot = BotVisualState(),
                isInputReady = false,
                isSubmitted = false,
            ),
        )
    override fun getUiState(): Value<ReelWizardState> = _ui

    /**
     * The presenter reads and writes only the bot field, through the two lambdas, and commits each
     * change with updateUi.
     */
    private val botBridge =
        ChatPresenter(
            this,
            "reel-chatController",
            ::updateUi,
            { it.bot },
            { state, bot -> state.copy(bot = bot) },
        )
    private val controller = botBridge.controller

    /**
     * Only the most recently accepted throttled action is remembered. With an 800 ms window,
     * Submit at t=1000 and again at t=1500 is dropped, because 500 < 800; at t=1900 it passes.
     * Retry at t=1100 also passes, because its key differs.
     */
    private var lastSubmitKey: String? = null
    private var lastSubmitAtMs: Long = 0L
    private val submitThrottleWindowMs = 800L

    /**
     * The chat collector is started before Start is dispatched; Start has a null throttle key, so
     * it is never dropped.
     */
    init {
        scope.launch {
            controller.uiState.collect { ui -> updateUi { it.copy(chat = ui) } }
        }
        onIntent(
            ReelIntent.Start
        )
    }

    override fun closeWizard() {
        onClose()
    }

    override fun onBotTypingFinished() {
        controller.completeTypingGate()
    }

    /**
     * A null key means no throttling, so every keystroke reaches the validators.
     */
    private fun throttleKey(intent: ReelIntent): String? = when (intent) {
        is ReelIntent.Start -> null
        is ReelIntent.TextChanged -> null
        is ReelIntent.Submit -> "reel_submit"
        is ReelIntent.Secondary -> "reel_secondary"
        is ReelIntent.Retry -> "reel_retry"
        is ReelIntent.Done -> "reel_done"
    }

    override fun onIntent(intent: ReelIntent) {
        val key = throttleKey(intent)
        if (key != null) {
            // Ignore the same action repeated within the throttle window
            val now = Clock.System.now().toEpochMilliseconds()
            // A dropped action does not move lastSubmitAtMs, so the window counts from the last
            // accepted action.
            if (key == lastSubmitKey && now - lastSubmitAtMs < submitThrottleWindowMs) return
            lastSubmitKey = key
            lastSubmitAtMs = now
        }

        when (intent) {
            ReelIntent.Start -> startFlow()
            is ReelIntent.TextChanged -> handleTextChanged(intent.raw)
            is ReelIntent.Submit -> handleSubmit(intent.userText)
            is ReelIntent.Secondary -> handleSecondary(intent.userText)
            is ReelIntent.Retry -> handleRetry(intent.userText)
            is ReelIntent.Done -> handleDone(intent.userText)
        }
    }

    /**
     * Also reached through Retry. After a 600 ms pause, the ask text replaces every earlier
     * message (KeepNone). The input is then reset to an empty link with fresh validators and
     * enabled again.
     */
    private fun startFlow() {
        val firstId = controller.startBotLoading()
        scope.launch {
            delay(600)
            val label = scripts.resolveLabel(ReelFlowAsk)
            val gate = botBridge.beginTyping()
            controller.revealBotText(
                id = firstId,
                text = label,
                clear = ChatKeepMode.KeepNone,
            )
            botBridge.awaitGate(gate)
            _ui.value =
                _ui.value.copy(
                    ui = ReelUiState.Input(link = "", items = validate.createValidators()),
                    isInputReady = true,
                    isSubmitted = false
                )
        }
    }

    private fun handleTextChanged(raw: String) {
        val v = raw.trim().lowercase()
        val isUrl =
        (v.startsWith("http://") || v.startsWith("https://")) &&
                v.contains("instagram.com/")
        val reelStrict =
        v.contains("instagram.com/reel/") &&
                v.substringAfter("instagram.com/reel/").isNotBlank()

        val updated =
            validate.createValidators().mapIndexed { i, item ->
                item.copy(
                    isValid = listOf(isUrl, reelStrict).getOrNull(i) == true
                )
            }
        val current = _ui.value
        // The untrimmed raw text is stored as the link. Once the state has left Input, for example
        // Loading after a success, typing changes nothing.
        _ui.value =
            if (current.ui is ReelUiState.Input) {
                current.copy(ui = ReelUiState.Input(link = raw, items = updated))
            } else current
    }

    /**
     * The submitted link comes from state, not from linkKey, which is only echoed as the user's
     * chat bubble. If the state is not Input, an empty link is sent.
     */
    private fun handleSubmit(linkKey: String) {
        controller.addUserText(linkKey)
        val botId = controller.startBotLoading()
        val link = _ui.value.ui.inputOrNull()?.link.orEmpty()
        // Input is locked before the request starts, so the user cannot edit the link while it is
        // in flight.
        _ui.value = _ui.value.copy(isInputReady = false, isSubmitted = true)
        scope.launch {
            when (val res = submit.submitReelLink(campaignId, link)) {
                is result.Success -> {
                    val okLabel = scripts.resolveLabel(ReelSuccess)
                    val gate = botBridge.beginTyping()
                    controller.revealBotText(
                        id = botId,
                        text = okLabel,
                        clear = ChatKeepMode.KeepLastUser,
                    )
                    botBridge.awaitGate(gate)
                    botBridge.showSuccess()
                    // Loading is not an Input, so any later TextChanged leaves this state
                    // unchanged.
                    _ui.value =
                        _ui.value.copy(
                            ui = ReelUiState.Loading,
                            isInputReady = true,
                            isSubmitted = false
                        )
                }

                is result.ErrorState, is result.Error -> {
                    // Only ExpiredCode maps to the expired message; every other error, known or
                    // not, maps to the generic server message.
                    val code =
                        when (val e = if (res is result.ErrorState) res.error else (res as result.Error).error) {
                            is ErrorKind -> ErrorCode.Server
                            is CodeError -> if (e == ExpiredCode) ReelFailure.Expired else ErrorCode.Server
                            else -> ErrorCode.Server
                        }
                    val msg = scripts.resolveLabel(code)
                    val gate = botBridge.beginTyping()
                    controller.revealBotText(
                        id = botId,
                        text = msg,
                        clear = ChatKeepMode.KeepLastUser,
                    )
                    botBridge.awaitGate(gate)
                    botBridge.showError()
                    // The user's link and validator ticks are kept so they can edit and resubmit;
                    // a fresh empty input is used only if the state is no longer Input.
                    val ui = _ui.value.ui.inputOrNull() ?: ReelUiState.Input(items = validate.createValidators())
                    _ui.value = _ui.value.copy(ui = ui, isInputReady = true, isSubmitted = false)
                }
            }
        }
    }

    private fun handleRetry(retryKey: String) {
        controller.addUserText(retryKey)
        startFlow()
    }

    /**
     * Closes without calling onSuccess.
     */
    private fun handleSecondary(secondaryKey: String) {
        controller.addUserText(secondaryKey)
        closeWizard()
    }

    /**
     * The text is not echoed here, and onSuccess runs before the wizard closes.
     */
    private fun handleDone(doneKey: String) {
        onSuccess()
        closeWizard()
    }

    /**
     * Applies f to the current value and stores the result as one read-then-write step.
     */
    private fun updateUi(f: (ReelWizardState) -> ReelWizardState) {
        _ui.value = f(_ui.value)
    }

    private fun ReelUiState.inputOrNull(): ReelUiState.Input? = this as? ReelUiState.Input

}
