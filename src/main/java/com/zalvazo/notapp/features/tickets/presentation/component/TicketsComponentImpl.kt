/*
 * Runs a ticket wizard as a scripted chat: the user picks a category, writes a message and sends
 * it, and the bot answers each step with a resolved script text. All state sits in one
 * MutableValue that is changed only through updateUi, while the chat field is copied from the
 * ChatController flow collected in init. Each bot turn keeps one order: echo the user text,
 * reserve a loading id, resolve the text, begin typing, reveal the text into that id, await the
 * typing gate, then set inputReady and clear busy. The busy flag drops continue, edit, send and
 * change-category intents while a turn runs.
 */
package com.zalvazo.notapp.features.tickets.presentation.component

import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import app.support.SupportMessages
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.core.presentation.chat.ChatController
import com.zalvazo.notapp.core.presentation.chat.ChatKeepMode
import com.zalvazo.notapp.core.presentation.chat.ChatPresenter
import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState
import com.zalvazo.notapp.features.tickets.domain.model.SendTicketResult
import scriptkeys.AfterTicketStep
import scriptkeys.ErrorCategory
import scriptkeys.SelectCategoryStep
import scriptkeys.SendTicketStep
import usecase.SendTicketUseCase
import tickets.TicketCategory
import tickets.TicketsIntent
import tickets.TicketsStep
import kotlinx.coroutines.launch
import result.ApiErrorCode
import result.ErrorKind
import result.ErrorState
import result.Success

internal class TicketsComponentImpl(
    componentContext: ComponentContext,
    private val scripts: SupportMessages,
    private val sendTicket: SendTicketUseCase,
    private val onClose: () -> Unit
) : TicketsComponent, ComponentContext by componentContext {

    /**
     * Tied to this component's lifecycle, so turns still running are cancelled when the component
     * is destroyed.
     */
    private val scope = coroutineScope()

    /**
     * Begins on an empty Category step with input locked; startFlow, run from init, then sets busy
     * until the first prompt is typed.
     */
    private val _ui = MutableValue(
        TicketsUiState(
            step = TicketsStep.Category(),
            chat = ChatUiState(),
            bot = BotVisualState(),
            inputReady = false,
            busy = false
        )
    )

    override fun getUiState(): Value<TicketsUiState> = _ui

    /**
     * Every writer, ChatPresenter included, goes through this one function, so each change is
     * applied to the latest value.
     */
    private fun updateUi(update: TicketsUiState.() -> TicketsUiState) {
        _ui.value = update(_ui.value)
    }

    /**
     * The getter and setter let the presenter read and replace only the bot field, leaving the
     * rest of TicketsUiState untouched.
     */
    private val botBridge = ChatPresenter<TicketsUiState>(
        context = this,
        uniqueKey = "tickets-chatController",
        updateState = ::updateUi,
        stateGetter = { it.bot },
        stateSetter = { state, bot -> state.copy(bot = bot) }
    )

    private val controller: ChatController = botBridge.controller

    init {
        // Synchronise ChatUiState (ChatController) → TicketsUiState
        scope.launch {
            // Each emission replaces only the chat field; step, busy and inputReady keep their
            // values.
            controller.uiState.collect { chat ->
                updateUi { copy(chat = chat) }
            }
        }
        // The wizard starts itself when it is built, so the first prompt appears without any
        // intent from the UI.
        onIntent(TicketsIntent.Start)
    }

    /**
     * Closes directly, without adding a user bubble as Cancel and Finish do.
     */
    override fun closeWizard(): Unit = onClose()

    override fun onBotTypingFinished() {
        // Releases the gate that awaitGate waits on; without this call each turn stays suspended
        // and busy never returns to false.
        controller.completeTypingGate()
    }

    override fun onIntent(intent: TicketsIntent) {
        when (intent) {
            TicketsIntent.Start -> startFlow()
            is TicketsIntent.CategorySelected -> handleCategorySelected(intent.category)
            TicketsIntent.CategoryContinue -> handleCategoryContinue()
            is TicketsIntent.MessageChanged -> handleMessageChanged(intent.text)
            TicketsIntent.SendClicked -> handleSendClicked()
            is TicketsIntent.ChangeCategory -> handleChangeCategory(intent.text)
            is TicketsIntent.Cancel -> handleCancel(intent.text)
            is TicketsIntent.Finish -> handleFinish(intent.text)
        }
    }

    private fun startFlow() {
        // The loading id is reserved before the text is resolved, and showBotMessage later fills
        // that same id, so a loading bubble appears at once.
        val loadingId: String = botBridge.controller.startBotLoading()

        updateUi {
            copy(
                step = TicketsStep.Category(),
                inputReady = false,
                busy = true
            )
        }
        scope.launch {
            val text = scripts.resolveMessage(SelectCategoryStep)

            val gate =  botBridge.beginTyping()

            // Start is the only turn that keeps no earlier messages; every later turn passes
            // KeepLastUser.
            controller.revealBotText(
                id = loadingId,
                text = text,
                clear = ChatKeepMode.KeepNone
            )

            // waiting for the typing to complete.
            botBridge.awaitGate(gate)

            updateUi {
                copy(
                    inputReady = true,
                    busy = false
                )
            }
        }
    }

    private fun handleCategorySelected(category: TicketCategory) {
        // Not checked against busy, so the choice can change while the prompt is still typing;
        // choosing the same category again emits nothing.
        val current = _ui.value.step as? TicketsStep.Category ?: return
        if (current.category == category) return
        updateUi {
            copy(
                step = current.copy(category = category)
            )
        }
    }

    private fun handleCategoryContinue() {
        val snapshot = _ui.value
        val st = snapshot.step as? TicketsStep.Category ?: return
        // Continue needs a chosen category first, then no running turn.
        val category = st.category ?: return
        if (snapshot.busy) return

        updateUi {
            copy(
                inputReady = false,
                busy = true
            )
        }
        // The category title is shown as the user's reply before the bot loading bubble.
        controller.addUserText(category.title)

        val loadingId = botBridge.controller.startBotLoading()

        scope.launch {
            val text = scripts.resolveMessage(SendTicketStep)

            val gate = botBridge.beginTyping()

            controller.revealBotText(
                id = loadingId,
                text = text,
                clear = ChatKeepMode.KeepLastUser
            )

            botBridge.awaitGate(gate)

            // draftMessage restores text kept by handleChangeCategory: typing "Printer broken",
            // changing category and continuing shows "Printer broken" again.
            updateUi {
                copy(
                    step = TicketsStep.Message(
                        category = category,
                        message = st.draftMessage
                    ),
                    inputReady = true,
                    busy = false
                )
            }
        }
    }

    private fun handleMessageChanged(text: String) {
        val snapshot = _ui.value
        if (snapshot.busy) return

        val st = snapshot.step as? TicketsStep.Message ?: return
        if (st.message == text) return

        updateUi {
            copy(
                step = st.copy(message = text)
            )
        }
    }

    private fun handleSendClicked() {
        val snapshot = _ui.value
        val st = snapshot.step as? TicketsStep.Message ?: return
        val text = st.message
        // A message of only spaces, such as "   ", is not sent.
        if (text.isBlank() || snapshot.busy) return

        updateUi {
            copy(
                inputReady = false,
                busy = true
            )
        }
        controller.addUserText(text)

        val loadingId = botBridge.controller.startBotLoading()

        scope.launch {
            // st was read before launch, so the request uses the category and text as they were at
            // the click; both error result types go to the same handler.
            when (val result = sendTicket(message = text, categoryId = st.category.id)) {
                is Success -> handleSendSuccess(loadingId, result.data, st)

                is ErrorState -> handleSendError(loadingId, result.error, st)

                is result.Error -> handleSendError(loadingId, result.error, st)
            }
        }
    }

    private suspend fun handleSendSuccess(
        loadingId: String,
        response: SendTicketResult,
        st: TicketsStep.Message
    ) {
        // A successful call whose response has ok false is shown like a server error.
        if (!response.ok) {
            handleSendError(loadingId, ErrorKind.SERVER_ERROR, st)
            return
        }

        val text = scripts.resolveMessage(AfterTicketStep)

        val gate = botBridge.beginTyping()

        controller.revealBotText(
            id = loadingId,
            text = text,
            clear = ChatKeepMode.KeepLastUser
        )

        botBridge.awaitGate(gate)

        // The success visual comes only after the reply has finished typing.
        botBridge.showSuccess()

        updateUi {
            copy(
                step = TicketsStep.Ready,
                inputReady = true,
                busy = false
            )
        }
    }

    private suspend fun handleSendError(
        loadingId: String,
        error: ApiErrorCode,
        st: TicketsStep.Message
    ) {
        // A timeout, no connection or a failure to reach the server at all are connection
        // problems; all others count as server errors.
        val key = when (error) {
            // For example NO_INTERNET gives the Network text, while SERVER_ERROR, which success
            // with ok false passes, gives the Server text.
            ErrorKind.REQUEST_TIMEOUT, ErrorKind.NO_INTERNET, ErrorKind.UNKNOWN -> ErrorCategory.Network

            else -> ErrorCategory.Server
        }

        val text = scripts.resolveMessage(key)

        val gate = botBridge.beginTyping()
        controller.revealBotText(
            id = loadingId,
            text = text,
            clear = ChatKeepMode.KeepLastUser
        )
        botBridge.awaitGate(gate)

        botBridge.showError()

        // Going back to the same Message step keeps the text, so the user can send it again.
        updateUi { copy(step = st, inputReady = true, busy = false) }
    }

    private fun handleChangeCategory(text: String) {
        val snapshot = _ui.value
        if (snapshot.busy) return

        val st = snapshot.step as? TicketsStep.Message ?: return
        val category = st.category

        // Here the bubble and loading id come before the state change, and the step switches to
        // Category before the coroutine starts, with the current category preselected and the
        // message kept as a draft.
        controller.addUserText(text)

        val loadingId = botBridge.controller.startBotLoading()

        updateUi {
            copy(
                step = TicketsStep.Category(category = category, draftMessage = st.message),
                inputReady = false,
                busy = true
            )
        }

        scope.launch {
            // This text is the bot prompt; it hides the user text passed to the method.
            val text = scripts.resolveMessage(SelectCategoryStep)
            val gate = botBridge.beginTyping()

            controller.revealBotText(
                id = loadingId,
                text = text,
                clear = ChatKeepMode.KeepLastUser
            )

            botBridge.awaitGate(gate)

            updateUi {
                copy(
                    inputReady = true,
                    busy = false
                )
            }
        }
    }

    private fun handleCancel(text: String) {
        // Not checked against busy: the user text is echoed and the wizard closes even while a
        // turn is running.
        controller.addUserText(text)
        onClose()
    }

    private fun handleFinish(text: String) {
        // Ends the same way as Cancel; only the intent that triggers it differs.
        controller.addUserText(text)
        onClose()
    }
}
