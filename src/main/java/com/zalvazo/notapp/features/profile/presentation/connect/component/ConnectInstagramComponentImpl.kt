/*
 * Drives a chat-style wizard that links an Instagram username: a bot prompt, live checks on the
 * typed name, a call to the connect use case, and a branch on its result. All screen state lives
 * in one MutableValue. The init block copies the chat controller's state into it, and
 * ChatPresenter writes bot visuals back through updateUi. Each async step follows the same order:
 * start bot loading, begin a typing gate, reveal text, await the gate, then show or hide input.
 * shouldRefreshProfile is set when the link succeeds or becomes pending, and onClose receives it.
 */
package com.zalvazo.notapp.features.profile.presentation.connect.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.core.presentation.chat.ChatKeepMode
import com.zalvazo.notapp.core.presentation.chat.ChatPresenter
import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState
import com.zalvazo.notapp.features.login.domain.usecase.UsernameValidator
import com.zalvazo.notapp.features.profile.domain.usecase.ConnectInstagramUseCase
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import app.instagram.connect.ConnectInstagramIntent
import app.instagram.connect.ConnectInstagramUiState
import app.instagram.connect.Idle
import app.instagram.connect.InstagramInputField
import app.instagram.connect.PendingPrimaryClicked
import app.instagram.connect.PendingSecondaryClicked
import app.instagram.connect.InstagramSecondaryClicked
import app.instagram.connect.StartFlowIntent
import app.instagram.connect.SubmitIntent
import app.instagram.connect.TextChangedIntent
import app.profile.instagram.PendingCode
import kotlinx.coroutines.launch
import app.profile.prompt.PromptMessageResolver
import result.ErrorState
import result.Success
import prompts.ErrorKind
import prompts.PromptStep

class ConnectInstagramComponentImpl(
    componentContext: ComponentContext,
    private val scripts: PromptMessageResolver,
    private val validateInstagramInputLocal: UsernameValidator,
    private val connectInstagram: ConnectInstagramUseCase,
    private val onClose: (Boolean) -> Unit
) : ConnectInstagramComponent, ComponentContext by componentContext {

    private val scope = coroutineScope()

    private val _ui = MutableValue(
        ConnectInstagramUiState(InstagramInputField(), ChatUiState(), BotVisualState(), false, false, "")
    )
    /**
     * Exposes the same MutableValue as a read-only Value, so only this class writes the state.
     */
    override fun getUiState(): Value<ConnectInstagramUiState> = _ui

    /**
     * Set true on success or pending, and cleared by startFlow and by each close.
     */
    private var shouldRefreshProfile = false

    /**
     * The two lambdas read and replace the bot field of the state, so bot visuals are written into
     * the same state object through updateUi.
     */
    private val botBridge = ChatPresenter(
        this,
        "profile-connect-ig-chatController",
        ::updateUi,
        { it.bot },
        { state, bot -> state.copy(bot = bot) }
    )
    private val controller = botBridge.controller

    override fun closeWizard() = closeWithResult()

    override fun onIntent(intent: ConnectInstagramIntent) {
        when (intent) {
            StartFlowIntent -> startFlow()
            is TextChangedIntent -> handleInstagramTextChanged(intent.text)
            SubmitIntent -> handleInstagramSubmit()
            is InstagramSecondaryClicked -> {
                controller.addUserText(intent.echo)
                closeWithResult()
            }
            is PendingPrimaryClicked -> {
                controller.addUserText(intent.echo)
                closeWithResult()
            }
            is PendingSecondaryClicked -> handlePendingSecondary(intent.echo)
        }
    }

    override fun onBotTypingFinished() {
        controller.completeTypingGate()
    }

    /**
     * This block sits after the property declarations, so botBridge and controller already exist
     * when StartFlowIntent runs; moving it higher would make startFlow use uninitialised fields.
     */
    init {
        scope.launch {
            controller.uiState.collect { chat -> _ui.value = _ui.value.copy(chat = chat) }
        }
        onIntent(StartFlowIntent)
    }

    private fun startFlow() {
        shouldRefreshProfile = false
        // The id returned here is the one revealBotText later targets with the prompt text.
        val botId = botBridge.controller.startBotLoading()
        _ui.value = _ui.value.copy(inputVisible = false, isProcessing = true)
        scope.launch {
            val gate = botBridge.beginTyping()
            val text = scripts.resolveMessage(PromptStep.InstagramStep)
            controller.revealBotText(
                id = botId,
                text = text,
                clear = ChatKeepMode.KeepNone
            )
            // Input stays hidden and processing stays true until the typing gate is awaited.
            // onBotTypingFinished forwards to completeTypingGate.
            botBridge.awaitGate(gate)
            _ui.value = _ui.value.copy(
                step = InstagramInputField(),
                inputVisible = true,
                isProcessing = false
            )
        }
    }

    private fun handleInstagramTextChanged(text: String) {
        val state = _ui.value
        val input = state.step as? InstagramInputField ?: return
        // Edits arriving while a request runs are dropped, so the checks cannot change under an
        // in-flight submit.
        if (state.isProcessing) return

        val trimmed = text.trim()
        // The length rule applies to the trimmed text. For example, "  bob " trims to "bob",
        // length 3, so the check passes, while a string of only spaces fails.
        val usernameValid = trimmed.isNotEmpty() && trimmed.length <= 30
        // Empty input counts as well-formed, so a blank field fails only the length check and not
        // the format check.
        val formatValid = trimmed.isEmpty() || validateInstagramInputLocal.usernamePattern.matches(trimmed)
        // Each check is matched by index to the validator item it updates.
        val updatedItems = input.checks.mapIndexed { index, item ->
            val nextValue = listOf(usernameValid, formatValid).getOrElse(index) { false }
            // Unchanged items are reused as they are, and only items whose result flipped are
            // copied.
            if (item.isValid == nextValue) item else item.copy(isValid = nextValue)
        }

        // The raw, untrimmed text is stored both as the field value and as instagram, and submit
        // later sends this raw value.
        _ui.value = _ui.value.copy(
            step = InstagramInputField(value = text, checks = updatedItems),
            instagram = text
        )
    }

    private fun handleInstagramSubmit() {
        val state = _ui.value
        val input = state.step as? InstagramInputField ?: return
        // Guards against a second submit while one is running; isProcessing is set before the
        // coroutine starts.
        if (!input.isValid || state.isProcessing) return
        // Hiding input and setting isProcessing before the launch also makes
        // handleInstagramTextChanged ignore typing during the request.
        _ui.value = _ui.value.copy(inputVisible = false, isProcessing = true)
        controller.addUserText(input.value)
        val botId = botBridge.controller.startBotLoading()
        scope.launch {
            when (val result = connectInstagram.execute(input.value)) {
                is Success -> {
                    _ui.value = _ui.value.copy(
                        inputVisible = false,
                        isProcessing = false
                    )
                    // On success the input stays hidden, so from here the user can only leave
                    // through a close intent.
                    shouldRefreshProfile = true
                    botBridge.showSuccess()
                }

                is ErrorState -> when (result.error) {
                    is PendingCode -> {
                        // A pending code still counts as a change worth refreshing the profile
                        // for.
                        shouldRefreshProfile = true
                        val gate = botBridge.beginTyping()
                        controller.revealBotText(
                            botId,
                            scripts.resolveMessage(PromptStep.PendingInstagramStep),
                            ChatKeepMode.KeepLastUser
                        )
                        botBridge.awaitGate(gate)
                        botBridge.showSuccess()
                        // Setting the step to Idle makes both text changes and submit return
                        // early, because they require an InstagramInputField step.
                        _ui.value = _ui.value.copy(
                            step = Idle,
                            inputVisible = true,
                            isProcessing = false
                        )
                    }
                    else -> {
                        // Every error other than PendingCode shows the generic server message.
                        val msg = scripts.resolveMessage(ErrorKind.Server)
                        val gate = botBridge.beginTyping()
                        controller.revealBotText(botId, msg, ChatKeepMode.KeepLastUser)
                        botBridge.awaitGate(gate)
                        botBridge.showError()
                        // The step is left unchanged, so the user's text and checks remain and the
                        // same value can be edited and resubmitted.
                        _ui.value = _ui.value.copy(inputVisible = true, isProcessing = false)
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * The field is reset to a fresh InstagramInputField, but shouldRefreshProfile is left as the
     * pending branch set it.
     */
    private fun handlePendingSecondary(text: String) {
        controller.addUserText(text)
        val botId = botBridge.controller.startBotLoading()
        scope.launch {
            val gate = botBridge.beginTyping()
            controller.revealBotText(
                id = botId,
                text = scripts.resolveMessage(PromptStep.InstagramStep),
                clear = ChatKeepMode.KeepLastUser
            )
            botBridge.awaitGate(gate)
            _ui.value = _ui.value.copy(
                step = InstagramInputField(),
                inputVisible = true,
                isProcessing = false
            )
        }
    }

    private fun updateUi(update: (ConnectInstagramUiState) -> ConnectInstagramUiState) {
        _ui.value = update(_ui.value)
    }

    private fun closeWithResult() {
        // The flag is cleared after reporting, so a second close reports false unless a new
        // success or pending result sets it again.
        onClose(shouldRefreshProfile)
        shouldRefreshProfile = false
    }
}
