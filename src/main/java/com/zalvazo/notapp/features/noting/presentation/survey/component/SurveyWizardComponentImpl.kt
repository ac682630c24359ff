/*
 * Runs a chat-style survey wizard. Every handler reads and replaces one MutableValue of
 * SurveyUiState, and onIntent routes each UI intent to its handler. Each remote step (fetch
 * survey, create session, submit answers, submit questionnaire, fetch result) sets isProcessing
 * and launches on the lifecycle scope. When it finishes, it either reveals bot text through the
 * chat controller or switches to a Retry step. Bot reveals are bracketed by beginTyping and
 * awaitGate, so the step changes only after the typing gate opens. Answers are kept as a
 * question-id to option-id map and mirrored into SurveySessionStore so a later start can resume; a
 * fetched result clears the store.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.core.presentation.chat.BotVideoIntroModel
import com.zalvazo.notapp.core.presentation.chat.ChatKeepMode
import com.zalvazo.notapp.core.presentation.chat.ChatPresenter
import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import app.di.AppComponents
import app.logging.TaggedLogConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.survey_completed_text
import not.composeapp.generated.resources.survey_error_generic
import not.composeapp.generated.resources.survey_error_network
import not.composeapp.generated.resources.survey_error_server
import not.composeapp.generated.resources.survey_submit_confirm_text
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import result.ApiErrorCode
import result.ErrorKind
import result.ErrorState
import result.Success
import survey.cache.SurveySessionCache
import survey.cache.SurveySessionStore
import app.noting.model.SessionStatus
import app.noting.model.SurveyDefinition
import app.noting.model.SurveyQuestion
import app.noting.model.SurveySession
import app.survey.state.ConfirmBackClicked
import app.survey.state.ConfirmSubmitClicked
import app.survey.state.Content
import app.survey.state.DoneIntent
import app.survey.state.EmptyState
import app.survey.state.ExitIntent
import app.survey.state.FinishIntent
import app.survey.state.IntroStartState
import app.survey.state.IntroState
import app.survey.state.LoadingState
import app.survey.state.NextIntent
import app.survey.state.OptionSelectedIntent
import app.survey.state.PreviousClicked
import app.survey.state.Question
import app.survey.state.ReloadIntent
import app.survey.state.Result
import app.survey.state.Retry
import app.survey.state.RetryClicked
import app.survey.state.ShareClicked
import app.survey.state.ShowCompletedState
import app.survey.state.ShowSubmitState
import app.survey.state.Start
import app.survey.state.StartClicked
import app.survey.state.StartIntent
import app.survey.state.StartMissionsClicked
import app.survey.state.SurveyIntent
import app.survey.state.SurveyRetryAction
import app.survey.state.SurveyUiState
import usecase.CreateSurveySession
import usecase.GetSurvey
import usecase.GetSurveyResult
import usecase.SubmitSurvey
import usecase.SubmitSurveyAnswers

/**
 * The alreadyDone flag decides in init whether the wizard starts with the intro or jumps to the
 * result. The four callbacks hand navigation back to the owner.
 */
class SurveyWizardComponentImpl(
    componentContext: ComponentContext,

    private val getSurvey: GetSurvey,
    private val getSurveyResult: GetSurveyResult,
    private val createSurveySession: CreateSurveySession,
    private val submitSurveyAnswers: SubmitSurveyAnswers,
    private val submitSurvey: SubmitSurvey,
    private val surveySessionStore: SurveySessionStore,

    private val alreadyDone: Boolean,
    private val onOpenCategoryInfoSheet: () -> Unit,
    private val onClose: () -> Unit,
    private val onSurveyCompleted: () -> Unit,
) : ComponentContext by componentContext, SurveyComponent {

    /**
     * Essenty's coroutineScope() is tied to this component's lifecycle, so every launch below,
     * including the chat collector, is cancelled when the component is destroyed.
     */
    private val scope: CoroutineScope = coroutineScope()

    private val log = TaggedLogConfig(AppComponents.DefaultLogger.config, "SurveyWizard")

    private companion object {
        // The session and the survey definition are addressed by the same slug; createSession uses
        // SESSION_SLUG, while getSurvey and fetchResult use SURVEY_SLUG.
        private const val SESSION_SLUG = "survey"
        private const val SURVEY_SLUG = "survey"

        // This pause comes before a question is revealed when moving forward or resuming. The
        // shorter delay below is used for Previous and for going back from the submit
        // confirmation.
        private const val QUESTION_TRANSITION_DELAY_MS = 600L
        private const val QUESTION_FAST_DELAY_MS = 150L
    }

    /**
     * Starts on the intro step with no survey, no session, no answers and progress hidden;
     * startFlow or loadResult fills it in from init.
     */
    private val _ui = MutableValue(
        SurveyUiState(
            step = IntroStartState,
            survey = null,
            session = null,
            startedFromAlreadyDone = false,
            chat = ChatUiState(),
            bot = BotVisualState(),
            inputVisible = false,
            isProcessing = false,
            resultState = IntroState,
            answers = emptyMap(),
            progressIndex = null,
            progressVisible = false,
        ),
    )
    override fun getUiState(): Value<SurveyUiState> = _ui

    /**
     * ChatPresenter gets updateUi plus a getter and a copy-setter for the bot field, so it can
     * change the bot's visual state inside SurveyUiState without replacing other fields.
     */
    private val botBridge = ChatPresenter(
        this,
        "survey-chatController",
        ::updateUi,
        { it.bot },
        { state, bot -> state.copy(bot = bot) },
    )
    private val controller = botBridge.controller

    init {
        // Mirrors every chat state emitted by the controller into SurveyUiState.chat; the
        // collection lasts as long as the scope does.
        scope.launch {
            controller.uiState.collect { chat ->
                updateUi { it.copy(chat = chat) }
            }
        }

        // Written before either branch runs, so the flag is already in the state when loadResult
        // or startFlow first updates it.
        _ui.value = _ui.value.copy(startedFromAlreadyDone = alreadyDone)

        if (alreadyDone) {
            // A finished survey skips the intro and fetches the stored result. isProcessing is
            // false at this point, so no force flag is needed.
            loadResult()
        } else {
            onIntent(StartIntent)
        }
    }

    /**
     * Intents whose handler is called are forwarded with their echo text, which some handlers add
     * to the chat as the user's bubble.
     */
    override fun onIntent(intent: SurveyIntent) {
        when (intent) {
            StartIntent -> startFlow()
            is StartClicked -> handleStartClicked(intent.echo)

            is OptionSelectedIntent -> handleOptionSelected(intent.optionId)
            NextIntent -> handleNextClicked()
            FinishIntent -> handleFinishClicked()

            is PreviousClicked -> handlePreviousClicked(intent.echo)
            is RetryClicked -> handleRetryClicked(intent.action, intent.echo)
            ExitIntent -> handleExitClicked()

            is ConfirmBackClicked -> handleConfirmBack(intent.echo)
            is ConfirmSubmitClicked -> handleConfirmSubmit(intent.echo)
            is ShareClicked -> handleShareClicked(intent.echo)
            is StartMissionsClicked -> handleStartMissionsClicked(intent.echo)
            DoneIntent -> handleDoneClicked()

            ReloadIntent -> loadResult()
        }
    }

    override fun onBotTypingFinished() {
        // The UI calls this when a bot typing animation ends; it passes the signal to the
        // controller's typing gate.
        controller.completeTypingGate()
    }

    private fun handleStartMissionsClicked(echo: String) {
        // The completion callback runs before onClose, so the owner learns of completion while the
        // wizard is still open.
        onSurveyCompleted()
        onClose()
    }

    private fun handleExitClicked() {
        onClose()
    }

    // Going back from the submit confirmation returns to the last question.
    private fun handleConfirmBack(echo: String) {
        val state = _ui.value
        val survey = state.survey ?: return
        if (state.isProcessing) return

        // Sorted by order, like every other place that indexes questions, so indexes here match
        // those used by showQuestion. With 5 questions, progressIndex becomes 5 and index 4 is
        // shown again.
        val orderedQuestions = survey.questions.sortedBy { it.order }
        if (orderedQuestions.isEmpty()) return

        // Set before showQuestion runs; showQuestion resets progressIndex to null once the
        // question has been revealed.
        _ui.value = _ui.value.copy(
            progressIndex = (orderedQuestions.lastIndex + 1).coerceAtLeast(1),
        )

        showQuestion(
            survey = survey,
            index = orderedQuestions.lastIndex,
            existingAnswers = state.answers,
            keepMode = ChatKeepMode.KeepNone,
            autoAdvance = false,
            preRevealDelayMs = QUESTION_FAST_DELAY_MS,
            fastTransition = true,
        )
    }

    private fun handleConfirmSubmit(echo: String) {
        // The echo bubble is added before submitting, so it stays on screen while the final
        // submission loads.
        if (_ui.value.isProcessing) return
        addUserBubbleText(echo)
        submitFinal()
    }

    override fun closeWizard() = onClose()
    override fun openCategoryInfoSheet() = onOpenCategoryInfoSheet()

    private fun startFlow() {
        // Guarded so a repeated StartIntent cannot launch a second fetch while one is running.
        if (_ui.value.isProcessing) return

        _ui.value = _ui.value.copy(
            step = IntroStartState,
            isProcessing = true,
            inputVisible = false,
            resultState = IntroState,
            progressVisible = false,
        )

        // The loading bubble's id is handed to showIntro as loadingId, so the intro media replaces
        // this placeholder instead of opening a second bubble.
        val botId = controller.startBotLoading()

        scope.launch {
            when (val result = getSurvey.repository.getSurvey(SURVEY_SLUG)) {
                is Success -> {
                    val survey = result.data

                    logSurveyQuestions(survey)

                    val cached = surveySessionStore.sessionFlow.value
                    // Resume is offered only when the cache holds at least one answer; a cached
                    // session with an empty map counts as a fresh start.
                    val canResume = cached?.answers?.isNotEmpty() == true

                    showIntro(
                        survey = survey,
                        keepMode = ChatKeepMode.KeepNone,
                        clearAnswers = false,
                        canResume = canResume,
                        loadingId = botId,
                    )
                }

                is ErrorState -> {
                    // ErrorState and result.Error are handled the same way: a bot message chosen
                    // by errorTextRes and a Retry step that repeats the fetch.
                    showRetryState(
                        botId = botId,
                        message = errorTextRes(result.error),
                        action = SurveyRetryAction.FetchSurvey,
                        keepMode = ChatKeepMode.KeepNone,
                    )
                }
                is result.Error -> showRetryState(botId, errorTextRes(result.error), SurveyRetryAction.FetchSurvey, ChatKeepMode.KeepNone)
            }
        }
    }

    private fun handleStartClicked(echo: String) {
        // The survey must already be loaded by startFlow, and taps are ignored while a reveal or
        // request is running.
        val survey = _ui.value.survey ?: return
        if (_ui.value.isProcessing) return

        addUserBubbleText(echo)

        val cached = surveySessionStore.sessionFlow.value
        val answers = cached?.answers ?: emptyMap()

        val restoredSession: SurveySession? = cached?.toSession()

        // Resume needs both a cached session and answers. Otherwise a new session is created,
        // which replaces whatever the cache held.
        if (restoredSession != null && answers.isNotEmpty()) {
            _ui.value = _ui.value.copy(session = restoredSession, answers = answers)

            // For example, with questions A, B, C where A and B are answered in the cache, this
            // returns 1 and the wizard continues at B.
            val idx = nextQuestionIndex(survey, answers)
            showQuestion(
                survey = survey,
                index = idx,
                existingAnswers = answers,
                keepMode = ChatKeepMode.KeepNone,
                autoAdvance = true,
                preRevealDelayMs = QUESTION_TRANSITION_DELAY_MS,
            )
            return
        }

        createSessionAndStart(survey)
    }

    /**
     * With loadingId the caller has already set isProcessing and opened a loading bubble. Without
     * it this method does both itself, as it does when Previous is pressed on the first question.
     */
    private fun showIntro(
        survey: SurveyDefinition,
        keepMode: ChatKeepMode,
        clearAnswers: Boolean,
        canResume: Boolean,
        loadingId: String? = null,
        preRevealDelayMs: Long = 0,
    ) {
        // clearAnswers=false keeps the answers already in the state, so going back to the intro
        // does not lose selections.
        val answers = if (clearAnswers) emptyMap() else _ui.value.answers

        if (loadingId == null) {
            _ui.value = _ui.value.copy(
                step = IntroStartState,
                inputVisible = false,
                isProcessing = true,
                answers = answers,
                progressIndex = null,
                progressVisible = false,
            )
        } else {
            _ui.value = _ui.value.copy(answers = answers)
        }

        val introModel = BotVideoIntroModel(
            videoUrl = survey.videoUrl,
            title = survey.title,
            description = survey.intro,
        )
        val botId = loadingId ?: controller.startBotLoading()

        scope.launch {
            if (preRevealDelayMs > 0) delay(preRevealDelayMs)

            val gate = botBridge.beginTyping()

            // The intro video, title and description are revealed into the loading bubble with the
            // given keep mode.
            controller.revealBotMedia(botId, introModel, "noting/intro", keepMode, true)

            // The Start step and input appear only after the gate opens, so the user cannot tap
            // Start while the intro is still typing.
            botBridge.awaitGate(gate)

            _ui.value = _ui.value.copy(
                step = Start(
                    title = survey.title,
                    intro = survey.intro,
                    videoUrl = survey.videoUrl,
                    canResume = canResume,
                ),
                survey = survey,
                isProcessing = false,
                inputVisible = true,
                answers = answers,
                progressIndex = null,
                progressVisible = false,
            )
        }
    }

    private fun createSessionAndStart(survey: SurveyDefinition) {
        // Guarded because a second tap could otherwise create two sessions on the server.
        if (_ui.value.isProcessing) return

        _ui.value = _ui.value.copy(isProcessing = true, inputVisible = false)

        val botId = controller.startBotLoading()

        scope.launch {
            when (val result = createSurveySession.repository.createSession(SESSION_SLUG)) {
                is Success -> {
                    val session = result.data
                    _ui.value = _ui.value.copy(session = session)

                    if (session.status == SessionStatus.COMPLETED) {
                        // force is needed because isProcessing is still true from above; without
                        // it loadResult would return at once and leave the wizard stuck in
                        // processing.
                        loadResult(force = true)
                    } else {
                        // The session is cached right away with no answers, so persistAnswers can
                        // later overwrite it with each selection. The result of the first
                        // question's reveal reuses the loading bubble through existingBotId.
                        surveySessionStore.save(session.toCache(answers = emptyMap()))
                        showQuestion(
                            survey = survey,
                            index = 0,
                            existingAnswers = emptyMap(),
                            keepMode = ChatKeepMode.KeepNone,
                            autoAdvance = true,
                            preRevealDelayMs = QUESTION_TRANSITION_DELAY_MS,
                            existingBotId = botId,
                        )
                    }
                }

                is ErrorState -> {
                    // KeepLastUser is passed so the user's Start bubble stays on screen above the
                    // error text.
                    showRetryState(
                        botId = botId,
                        message = errorTextRes(result.error),
                        action = SurveyRetryAction.CreateSession,
                        keepMode = ChatKeepMode.KeepLastUser,
                    )
                }
                is result.Error -> showRetryState(botId, errorTextRes(result.error), SurveyRetryAction.CreateSession, ChatKeepMode.KeepLastUser)
            }
        }
    }

    private fun handlePreviousClicked(echo: String) {
        val state = _ui.value
        // Works only on a question step; the index decides between going back to the intro and
        // going to the previous question.
        val currentQuestion = (state.step as? Question) ?: return
        val survey = state.survey ?: return
        if (state.isProcessing) return

        val currentIndex = currentQuestion.index
        // On the first question, Previous returns to the intro. Resume is offered again if the
        // cache holds answers.
        if (currentIndex == 0) {
            val hasResume = surveySessionStore.sessionFlow.value
                ?.answers
                ?.isNotEmpty() == true

            _ui.value = _ui.value.copy(progressIndex = null)

            showIntro(
                survey = survey,
                keepMode = ChatKeepMode.KeepNone,
                clearAnswers = false,
                canResume = hasResume,
                preRevealDelayMs = QUESTION_FAST_DELAY_MS,
            )
            return
        }

        val previousIndex = currentIndex - 1
        if (previousIndex < 0) return

        // For example, on index 3 this sets progressIndex to 3 while index 2 is being revealed.
        _ui.value = _ui.value.copy(progressIndex = currentIndex.coerceAtLeast(1))

        showQuestion(
            survey = survey,
            index = previousIndex,
            existingAnswers = state.answers,
            keepMode = ChatKeepMode.KeepNone,
            autoAdvance = false,
            preRevealDelayMs = QUESTION_FAST_DELAY_MS,
            fastTransition = true,
        )
    }

    /**
     * The step changes to the new Question only after the bot text has been revealed and the gate
     * opens; until then input is hidden and isProcessing blocks other intents.
     */
    private fun showQuestion(
        survey: SurveyDefinition,
        index: Int,
        existingAnswers: Map<Long, Long>,
        keepMode: ChatKeepMode,
        autoAdvance: Boolean,
        preRevealDelayMs: Long = 0,
        fastTransition: Boolean = false,
        existingBotId: String? = null,
    ) {
        val orderedQuestions = survey.questions.sortedBy { it.order }
        // A survey with no questions goes straight to the completed step instead of indexing an
        // empty list.
        if (orderedQuestions.isEmpty()) {
            _ui.value = _ui.value.copy(step = ShowCompletedState, isProcessing = false, inputVisible = true)
            return
        }

        // Out-of-range indexes are clamped; for example, index 7 with 5 questions shows index 4.
        val safeIndex = index.coerceIn(0, orderedQuestions.lastIndex)
        val question = orderedQuestions[safeIndex]
        val selectedId = existingAnswers[question.id]

        // When coming from a non-question step, the step switches to Question at once with
        // progress hidden. When already on a question, the old step stays until the reveal ends.
        if (_ui.value.step !is Question) {
            _ui.value = _ui.value.copy(
                step = Question(
                    index = safeIndex,
                    total = orderedQuestions.size,
                    question = question,
                    selectedOptionId = selectedId,
                    autoAdvance = autoAdvance,
                ),
                isProcessing = true,
                inputVisible = false,
                answers = existingAnswers,
                progressVisible = false,
            )
        } else {
            _ui.value = _ui.value.copy(
                isProcessing = true,
                inputVisible = false,
                answers = existingAnswers,
            )
        }

        scope.launch {
            if (preRevealDelayMs > 0) delay(preRevealDelayMs)

            // Callers that already opened a loading bubble pass existingBotId, and the text fills
            // that bubble; otherwise a new one is opened after the delay.
            val botId = existingBotId ?: controller.startBotLoading()
            val gate = botBridge.beginTyping()

            // fastTransition turns off the typing delay for back navigation.
            controller.revealBotText(
                id = botId,
                text = question.text,
                clear = keepMode,
                typingDelay = !fastTransition,
            )

            botBridge.awaitGate(gate)

            // autoAdvance is kept in the step. Questions reached through Previous or confirm-back
            // get false, so picking an option there waits for Next or Finish.
            _ui.value = _ui.value.copy(
                step = Question(
                    index = safeIndex,
                    total = orderedQuestions.size,
                    question = question,
                    selectedOptionId = selectedId,
                    autoAdvance = autoAdvance,
                ),
                isProcessing = false,
                inputVisible = true,
                answers = existingAnswers,
                progressIndex = null,
                progressVisible = true,
            )
        }
    }

    private fun handleOptionSelected(optionId: Long) {
        val currentQuestion = _ui.value.step as? Question ?: return
        if (_ui.value.isProcessing) return
        // Choosing the already selected option does nothing, so it cannot trigger a second
        // advance.
        if (currentQuestion.selectedOptionId == optionId) return

        val newAnswers = _ui.value.answers + (currentQuestion.question.id to optionId)

        // With autoAdvance, progress shows the next question's 1-based position: index 1 of 5
        // gives 3, and the last index is capped at total. Without autoAdvance, it is null.
        val defaultProgressIndex = if (currentQuestion.autoAdvance) (currentQuestion.index + 2).coerceAtMost(currentQuestion.total) else null

        _ui.value = _ui.value.copy(
            step = currentQuestion.copy(selectedOptionId = optionId, autoAdvance = currentQuestion.autoAdvance),
            answers = newAnswers,
            progressIndex = defaultProgressIndex,
        )

        // The answer is saved to the cache before advancing, so a session cut off during the
        // transition still resumes with it.
        persistAnswers(newAnswers)

        // Without autoAdvance, the selection is only recorded; the user must press Next or Finish.
        if (!currentQuestion.autoAdvance) return

        advanceFromSelection(
            currentQuestion = currentQuestion,
            selectedOptionId = optionId,
            newAnswers = newAnswers,
        )
    }

    private fun handleNextClicked() {
        val currentQuestion = _ui.value.step as? Question ?: return
        if (_ui.value.isProcessing) return

        val optionId = currentQuestion.selectedOptionId

        // Next does nothing until an option is selected on the current question.
        if (optionId == null) {
            return
        } else {
            // The selected option is merged into the map again. This matters when the selection
            // came from an earlier visit and was shown from existingAnswers.
            val newAnswers = _ui.value.answers + (currentQuestion.question.id to optionId)
            _ui.value = _ui.value.copy(
                progressIndex = (currentQuestion.index + 2).coerceAtMost(currentQuestion.total),
                answers = newAnswers,
            )
            persistAnswers(newAnswers)
            advanceFromSelection(currentQuestion, optionId, newAnswers)
        }
    }

    private fun handleFinishClicked() {
        val currentQuestion = _ui.value.step as? Question ?: return
        if (_ui.value.isProcessing) return

        val optionId = currentQuestion.selectedOptionId

        // Finish does nothing until an option is selected on the current question.
        if (optionId == null) {
            return
        }

        val newAnswers = _ui.value.answers + (currentQuestion.question.id to optionId)

        _ui.value = _ui.value.copy(answers = newAnswers)
        persistAnswers(newAnswers)

        // Finish submits the answers without adding an option bubble and without advancing to
        // another question.
        submitAnswersAndConfirm(newAnswers)
    }

    private fun advanceFromSelection(
        currentQuestion: Question,
        selectedOptionId: Long,
        newAnswers: Map<Long, Long>,
    ) {
        val survey = _ui.value.survey ?: return

        // On the last question (index total-1), the answers are submitted instead of showing
        // another question; no option bubble is added in that case.
        if (currentQuestion.index >= currentQuestion.total - 1) {
            submitAnswersAndConfirm(newAnswers)
            return
        }

        // The chosen option's title becomes the user's chat bubble before the next question is
        // revealed.
        addUserBubbleForOption(
            currentQuestion = currentQuestion.question,
            optionId = selectedOptionId,
        )

        showQuestion(
            survey = survey,
            index = currentQuestion.index + 1,
            existingAnswers = newAnswers,
            keepMode = ChatKeepMode.KeepNone,
            autoAdvance = true,
            preRevealDelayMs = QUESTION_TRANSITION_DELAY_MS,
        )
    }

    private fun handleShareClicked(echo: String) {
    }

    private fun handleDoneClicked() {
        onClose()
    }

    private fun submitAnswersAndConfirm(answers: Map<Long, Long>) {
        // Without a session there is nothing to submit, so the call returns before isProcessing is
        // set.
        val session = _ui.value.session ?: return

        _ui.value = _ui.value.copy(
            isProcessing = true,
            inputVisible = false,
            answers = answers,
        )

        val botId = controller.startBotLoading()

        scope.launch {
            // The answers are sent in full. Success shows the confirmation text and the
            // ShowSubmitState step; confirming from there calls submitFinal.
            when (val result = submitSurveyAnswers.repository.submitAnswers(session.sessionId, answers)) {
                is Success -> {
                    val text = getString(Res.string.survey_submit_confirm_text)
                    val gate = botBridge.beginTyping()

                    controller.revealBotText(
                        id = botId,
                        text = text,
                        clear = ChatKeepMode.KeepLastUser,
                    )

                    botBridge.awaitGate(gate)

                    _ui.value = _ui.value.copy(
                        step = ShowSubmitState,
                        isProcessing = false,
                        inputVisible = true,
                    )
                }

                is ErrorState -> {
                    showRetryState(
                        botId = botId,
                        message = errorTextRes(result.error),
                        action = SurveyRetryAction.SubmitAnswers,
                        keepMode = ChatKeepMode.KeepLastUser,
                    )
                }
                is result.Error -> showRetryState(botId, errorTextRes(result.error), SurveyRetryAction.SubmitAnswers, ChatKeepMode.KeepLastUser)
            }
        }
    }

    private fun submitFinal() {
        // Sends only the session id, which finishes the questionnaire. A session is required, as
        // in submitAnswersAndConfirm.
        val session = _ui.value.session ?: return

        _ui.value = _ui.value.copy(
            isProcessing = true,
            inputVisible = false,
            resultState = LoadingState,
            progressVisible = false,
        )

        scope.launch {
            when (val result = submitSurvey.repository.submitQuestionnaire(session.sessionId)) {
                is Success -> {
                    val uiResult = result.data

                    // The cached session and answers are cleared once the questionnaire is
                    // finished, so the next start does not offer resume.
                    surveySessionStore.clear()

                    _ui.value = _ui.value.copy(
                        step = Result(uiResult),
                        session = null,
                        isProcessing = false,
                        inputVisible = false,
                        answers = emptyMap(),
                        resultState = Content(uiResult),
                        progressVisible = false,
                    )
                }

                is ErrorState, is result.Error -> {
                    _ui.value = _ui.value.copy(
                        isProcessing = false,
                        inputVisible = false,
                        resultState = EmptyState,
                        progressVisible = false,
                    )
                }
            }
        }
    }

    private fun loadResult(force: Boolean = false) {
        // force lets callers that still have isProcessing set, like createSessionAndStart, run the
        // fetch; ReloadIntent and init call it without force.
        if (_ui.value.isProcessing && !force) return

        _ui.value = _ui.value.copy(
            isProcessing = true,
            inputVisible = false,
            resultState = LoadingState,
            progressVisible = false,
        )

        scope.launch {
            when (val result = getSurveyResult.repository.fetchResult(SURVEY_SLUG)) {
                is Success -> {
                    val uiResult = result.data

                    // A fetched result means the survey is finished, so any cached in-progress
                    // session is dropped.
                    surveySessionStore.clear()

                    _ui.value = _ui.value.copy(
                        step = Result(uiResult),
                        session = null,
                        isProcessing = false,
                        inputVisible = false,
                        answers = emptyMap(),
                        resultState = Content(uiResult),
                        progressVisible = false,
                    )
                }
                is ErrorState, is result.Error -> {
                    _ui.value = _ui.value.copy(
                        isProcessing = false,
                        inputVisible = false,
                        resultState = EmptyState,
                        progressVisible = false,
                    )
                }
            }
        }
    }

    // ---------------- helpers ----------------

    private fun showRetryState(
        botId: String,
        message: StringResource,
        action: SurveyRetryAction,
        keepMode: ChatKeepMode,
    ) {
        // Runs in its own coroutine because getString suspends. The error text fills the bubble
        // opened by the failed call, then the Retry step carries the action that
        // handleRetryClicked will repeat.
        scope.launch {
            val text = getString(message)
            val gate = botBridge.beginTyping()

            controller.revealBotText(
                id = botId,
                text = text,
                clear = keepMode,
            )

            botBridge.awaitGate(gate)
            // The bot switches to its error look only after the error text has finished revealing.
            botBridge.showError()

            _ui.value = _ui.value.copy(
                step = Retry(action),
                isProcessing = false,
                inputVisible = true,
            )
        }
    }

    private fun showCompletedMessage(botId: String, keepMode: ChatKeepMode) {
        // Fills the given bubble with the completed text, then shows ShowCompletedState and drops
        // the session from the UI state.
        scope.launch {
            val text = getString(Res.string.survey_completed_text)
            val gate = botBridge.beginTyping()

            controller.revealBotText(
                id = botId,
                text = text,
                clear = keepMode,
            )

            botBridge.awaitGate(gate)

            _ui.value = _ui.value.copy(
                step = ShowCompletedState,
                session = null,
                isProcessing = false,
                inputVisible = true,
            )
        }
    }

    private fun addUserBubbleForOption(currentQuestion: SurveyQuestion, optionId: Long) {
        // If the id matches no option, the title is empty, so addUserBubbleText adds no bubble.
        val option = currentQuestion.options.firstOrNull { it.id == optionId }
        addUserBubbleText(option?.title?.trim().orEmpty())
    }

    private fun addUserBubbleText(text: String) {
        val cleaned = text.trim()
        // Blank or whitespace-only text never becomes a user bubble; this applies to echo strings
        // and option titles alike.
        if (cleaned.isBlank()) return
        controller.addUserText(cleaned)
    }

    private fun persistAnswers(answers: Map<Long, Long>) {
        // Nothing is cached before a session exists; afterwards, each call replaces the cached
        // session entry with the full answer map.
        val session = _ui.value.session ?: return
        scope.launch {
            surveySessionStore.save(session.toCache(answers = answers))
        }
    }

    /**
     * The status enum is stored by name; toSessionStatus reads it back.
     */
    private fun SurveySession.toCache(answers: Map<Long, Long>): SurveySessionCache =
        SurveySessionCache(
            sessionId = sessionId,
            questionnaireId = questionnaireId,
            questionnaireSlug = questionnaireSlug,
            status = status.name,
            createdAt = createdAt,
            finishedAt = finishedAt,
            answers = answers,
        )

    /**
     * The cache's answers are not part of SurveySession; handleStartClicked reads them from the
     * cache separately.
     */
    private fun SurveySessionCache.toSession(): SurveySession =
        SurveySession(
            sessionId = sessionId,
            questionnaireId = questionnaireId,
            questionnaireSlug = questionnaireSlug,
            status = toSessionStatus(status),
            createdAt = createdAt,
            finishedAt = finishedAt,
        )

    private fun nextQuestionIndex(
        survey: SurveyDefinition,
        answers: Map<Long, Long>,
    ): Int {
        // Returns the first question, in order, whose id has no answer. If all are answered it
        // returns the last index, so a fully answered cache reopens on the final question.
        val ordered = survey.questions.sortedBy { it.order }
        if (ordered.isEmpty()) return 0
        val firstUnanswered = ordered.indexOfFirst { it.id !in answers.keys }
        return if (firstUnanswered == -1) ordered.lastIndex else firstUnanswered
    }

    private fun toSessionStatus(status: String?): SessionStatus =
        when (status?.uppercase()) {
            "IN_PROGRESS" -> SessionStatus.IN_PROGRESS
            "COMPLETED" -> SessionStatus.COMPLETED
            else -> SessionStatus.UNKNOWN
        }

    private fun retrySubmitAnswers() {
        val answers = _ui.value.answers
        // With no answers in the state there is nothing to resend, so the retry does nothing.
        if (answers.isEmpty()) return
        submitAnswersAndConfirm(answers)
    }

    private fun retrySubmitSurvey() {
        submitFinal()
    }

    private fun logSurveyQuestions(survey: SurveyDefinition) {
        val ordered = survey.questions.sortedBy { it.order }

        log.d { "Survey loaded: title='${survey.title}' slug='${survey}' questions=${ordered.size}" }

        ordered.forEachIndexed { idx, q ->
            val opts = q.options.sortedBy { it.order }
            log.d {
                "Q${idx + 1}/${ordered.size} id=${q.id} order=${q.order} text='${q.text.take(120)}' options=${opts.size}"
            }

            opts.forEachIndexed { oi, o ->
                log.d {
                    "  - opt${oi + 1}/${opts.size} id=${o.id} order=${o.order} title='${o.title?.take(120)}'"
                }
            }
        }
    }

    private fun handleRetryClicked(action: SurveyRetryAction, echo: String) {
        // Ignored while another operation is running, so a second tap cannot repeat the retry.
        if (_ui.value.isProcessing) return
        // The retry's echo is added to the chat before the repeated call opens its own loading
        // bubble.
        addUserBubbleText(echo)
        when (action) {
            SurveyRetryAction.FetchSurvey -> startFlow()
            SurveyRetryAction.CreateSession -> {
                // The session retry needs the loaded survey; if it is null, only the echo bubble
                // appears.
                val survey = _ui.value.survey
                if (survey != null) createSessionAndStart(survey)
            }
            SurveyRetryAction.SubmitAnswers -> retrySubmitAnswers()
            SurveyRetryAction.SubmitSurvey -> retrySubmitSurvey()
        }
    }

    /**
     * This is the one read-modify-write entry point handed to ChatPresenter; the handlers above
     * assign _ui.value directly.
     */
    private fun updateUi(mutate: (SurveyUiState) -> SurveyUiState) {
        _ui.value = mutate(_ui.value)
    }

    private fun errorTextRes(kind: ApiErrorCode): StringResource =
        when (kind) {
            // Timeouts and missing connectivity share the network message; server errors get their
            // own text, and all other codes use the generic one.
            ErrorKind.REQUEST_TIMEOUT,
            ErrorKind.NO_INTERNET -> Res.string.survey_error_network
            ErrorKind.SERVER_ERROR -> Res.string.survey_error_server
            else -> Res.string.survey_error_generic
        }
}
