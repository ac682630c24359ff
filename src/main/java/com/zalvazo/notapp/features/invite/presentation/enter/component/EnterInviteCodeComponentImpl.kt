/*
 * Runs an invite-code entry screen as a chat with a bot, keeping everything the UI draws in one
 * observable state value. Every UI action arrives through onIntent. At creation the chat
 * controller's state is mirrored into that value and a greeting is scripted, after which the input
 * opens with its length check. A submit echoes the code in the chat, shows a loading bubble and
 * redeems the code in a coroutine. It then swaps the bubble for a scripted reply chosen from the
 * result and unlocks the screen. isSubmitting blocks edits and resubmits while a request runs, and
 * cancel or done hand control back through the callbacks.
 */
package com.zalvazo.notapp.features.invite.presentation.enter.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.core.presentation.chat.ChatController
import com.zalvazo.notapp.core.presentation.chat.ChatKeepMode
import com.zalvazo.notapp.core.presentation.chat.ChatPresenter
import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel
import com.zalvazo.notapp.features.invite.domain.usecase.RedeemInviteUseCase
import com.zalvazo.notapp.features.invite.domain.usecase.UseCaseModule
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import domain.InviteScripts
import invite.DeActive
import invite.Expired
import invite.Unknown
import invite.Used
import invite.Wrong
import invitestate.EnterInviteCodeState
import invitestate.InviteCancelIntent
import invitestate.InviteDoneIntent
import invitestate.InviteInputState
import invitestate.InviteIntent
import invitestate.InviteStepState
import invitestate.InviteStartIntent
import invitestate.InviteSubmitIntent
import invitestate.InviteSuccessState
import invitestate.InviteTextChangedIntent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.invite_check_range
import result.ApiErrorCode
import result.ErrorKind
import result.ErrorState
import result.Success
import scriptkeys.ScriptKey

/**
 * onSuccess is only called from the done path, always just before onClose.
 */
class EnterInviteCodeComponentImpl(
    componentContext: ComponentContext,
    private val validateInviteInputLocal: UseCaseModule,
    private val validateInviteCode: RedeemInviteUseCase,
    private val scripts: InviteScripts,
    private val onClose: () -> Unit,
    private val onSuccess: () -> Unit,
) : EnterComponent,
    ComponentContext by componentContext {

    /**
     * Scope is tied to this component's lifecycle, so the chat collector and every redeem or
     * greeting coroutine launched here end when the component is destroyed.
     */
    private val scope: CoroutineScope = coroutineScope()

    /**
     * Input starts empty, invalid and with its checks hidden, and isReady stays false until the
     * greeting has been typed.
     */
    private val _ui = MutableValue(
        EnterInviteCodeState(
            input = InviteInputState(
                text = "",
                checks = emptyList(),
                isValid = false,
                showChecks = false,
            ),
            chat = ChatUiState(),
            bot = BotVisualState(),
            isReady = false,
            isSubmitting = false,
        ),
    )

    override fun getUiState(): Value<EnterInviteCodeState> = _ui

    /**
     * The two lambdas read and replace only the bot field, so anything the presenter writes
     * through updateUi leaves input, chat and flags untouched.
     */
    private val botBridge = ChatPresenter(
        this,
        "invite-chatController",
        ::updateUi,
        { it.bot },
        { state, bot -> state.copy(bot = bot) },
    )

    private val controller: ChatController = botBridge.controller

    init {
        scope.launch {
            // The chat field is overwritten on every controller emission for as long as the scope
            // lives.
            controller.uiState.collect { ui ->
                _ui.value = _ui.value.copy(chat = ui)
            }
        }
        // The start intent has no throttle key, so the greeting always begins here.
        onIntent(InviteStartIntent)
    }

    override fun closeWizard() = onClose()

    override fun onBotTypingFinished() {
        controller.completeTypingGate()
    }

    override fun onIntent(intent: InviteIntent) {
        // Ignores a repeat of the same action inside the throttle window.
        throttleKey(intent)?.let { key ->
            val now = Clock.System.now().toEpochMilliseconds()
            if (key == lastSubmitKey && now - lastSubmitAtMs < submitThrottleWindowMs) return
            lastSubmitKey = key
            lastSubmitAtMs = now
        }
        when (intent) {
            InviteStartIntent -> startFlow()
            is InviteTextChangedIntent -> handleTextChanged(intent.text)
            InviteSubmitIntent -> handleSubmit()
            is InviteCancelIntent -> handleCancel(intent.text)
            is InviteDoneIntent -> handleDone(intent.text)
        }
    }

    /**
     * These fields are initialized after the init block has already called onIntent, which works
     * only because the start intent returns a null key and never touches them.
     */
    private var lastSubmitKey: String? = null
    private var lastSubmitAtMs: Long = 0L
    private val submitThrottleWindowMs: Long = 800

    /**
     * Text changes and start are never throttled. Cancel and done keys ignore their text, so two
     * cancels with different text still count as a repeat.
     */
    private fun throttleKey(i: InviteIntent): String? =
        when (i) {
            InviteSubmitIntent -> "invite_submit"
            is InviteCancelIntent -> "invite_cancel"
            is InviteDoneIntent -> "invite_done"
            else -> null
        }

    private fun handleCancel(text: String) {
        controller.addUserText(text)
        onClose()
    }

    /**
     * Success is reported before closing, so the caller sees it while the wizard is still open.
     */
    private fun handleDone(text: String) {
        controller.addUserText(text)
        onSuccess()
        onClose()
    }

    /**
     * Always yields exactly one check, the length rule.
     */
    private fun buildChecks(
        rangeValid: Boolean,
    ): List<TextFieldValidatorItemModel> = buildList {
        add(
            TextFieldValidatorItemModel(
                textRes = Res.string.invite_check_range,
                isValid = rangeValid,
            ),
        )
    }

    private fun handleTextChanged(text: String) {
        val s = _ui.value
        // After success the input becomes InviteSuccessState, so from then on typing is ignored
        // here.
        val cur = s.input as? InviteInputState ?: return
        if (s.isSubmitting) return

        // The trimmed code must be 3 to 12 characters long.
        val length = text.trim().length
        // The raw text is stored but the trimmed one is measured. For example, "  ab  " has length
        // 2 and is invalid, while " abcd " has length 4 and is valid.
        val isValid = length in 3..12
        val checks = buildChecks(
            rangeValid = isValid,
        )
        _ui.value = _ui.value.copy(
            input = cur.copy(
                text = text,
                isValid = isValid,
                checks = checks,
            ),
        )
    }

    private fun handleSubmit() {
        val s = _ui.value
        val input = s.input as? InviteInputState ?: return
        if (!input.isValid) return
        // isSubmitting catches a second submit that arrives after the throttle window while a
        // request is still running.
        if (s.isSubmitting) return

        // The chat shows the trimmed code, while redeem below receives the text as stored.
        controller.addUserText(input.text.trim())
        val pendingId = controller.startBotLoading()

        // The flag is set before launching, so any submit or edit that follows is rejected until a
        // branch below clears it.
        _ui.value = _ui.value.copy(isSubmitting = true, isReady = false)

        scope.launch {
            // Both branches use the same order. They fetch the script, open a typing gate, replace
            // the loading bubble (keeping the last user message) and wait for the gate before
            // changing the input state.
            when (val res = validateInviteCode.redeem(input.text)) {
                is Success -> {
                    val reply = scripts.play(ScriptKey.Success)
                    val gate = botBridge.beginTyping()
                    controller.revealBotText(
                        id = pendingId,
                        text = reply,
                        clear = ChatKeepMode.KeepLastUser,
                    )
                    botBridge.awaitGate(gate)
                    botBridge.showSuccess()
                    // The input becomes InviteSuccessState, so later submits and edits return at
                    // their cast checks.
                    _ui.value = _ui.value.copy(
                        input = InviteSuccessState,
                        isReady = true,
                        isSubmitting = false,
                    )
                }

                is ErrorState, is result.Error -> {
                    // The two failure types carry their code in separate classes, so the cast
                    // picks whichever one this result is.
                    val key = scriptFor(if (res is ErrorState) res.error else (res as result.Error).error)
                    val reply = scripts.play(key)
                    val gate = botBridge.beginTyping()
                    controller.revealBotText(
                        id = pendingId,
                        text = reply,
                        clear = ChatKeepMode.KeepLastUser,
                    )
                    botBridge.awaitGate(gate)
                    botBridge.showError()
                    // On failure the input keeps its text and validity, so the same code can be
                    // submitted again.
                    _ui.value = _ui.value.copy(isReady = true, isSubmitting = false)
                }
            }
        }
    }

    /**
     * Network, server and timeout failures map to Retry, rate limiting to Limit, and any other
     * error kind or unlisted code to Generic. For example, REQUEST_TIMEOUT gives Retry.
     */
    private fun scriptFor(err: ApiErrorCode): ScriptKey = when (err) {
        // A code switched off by its owner is no longer valid, as an expired one.
        Expired, DeActive -> ScriptKey.Expired
        Used -> ScriptKey.Used
        Wrong -> ScriptKey.NotFound
        Unknown -> ScriptKey.Generic
        is ErrorKind -> when (err) {
            ErrorKind.UNKNOWN,
            ErrorKind.SERIALIZATION,
            ErrorKind.CONFLICT,
            ErrorKind.UNAUTHORIZED,
            ErrorKind.PAYLOAD_TOO_LARGE,
            -> ScriptKey.Generic

            ErrorKind.TOO_MANY_REQUEST -> ScriptKey.Limit

            ErrorKind.NO_INTERNET,
            ErrorKind.SERVER_ERROR,
            ErrorKind.REQUEST_TIMEOUT,
            -> ScriptKey.Retry
        }
        else -> ScriptKey.Generic
    }

    private fun startFlow() {
        // The loading bubble's id is later replaced by the greeting text. KeepNone below leaves no
        // earlier chat lines.
        val pendingId = controller.startBotLoading()
        scope.launch {
            delay(600)
            val greet = scripts.play(ScriptKey.Greeting)
            val gate = botBridge.beginTyping()
            controller.revealBotText(
                id = pendingId,
                text = greet,
                clear = ChatKeepMode.KeepNone,
            )
            botBridge.awaitGate(gate)

            // The whole input is replaced, so anything typed before the greeting finished is
            // discarded. The checks now show as failing.
            _ui.value = _ui.value.copy(
                isReady = true,
                input = InviteInputState(
                    text = "",
                    checks = buildChecks(false),
                    isValid = false,
                    showChecks = true,
                ),
                isSubmitting = false,
            )
        }
    }

    /**
     * Reads and writes the current value in one step; the presenter uses it to update the bot
     * field.
     */
    private fun updateUi(transform: (EnterInviteCodeState) -> EnterInviteCodeState) {
        _ui.value = transform(_ui.value)
    }
}
