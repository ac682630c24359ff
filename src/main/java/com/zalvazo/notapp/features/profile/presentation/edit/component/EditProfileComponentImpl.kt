/*
 * Runs a chat-style wizard for editing the user's profile. Each intent echoes the user's choice
 * into the chat, opens a bot loading bubble, reveals a prompt or result text, waits on a typing
 * gate, and then publishes the next wizard step in one observable EditProfileState. Name, gender
 * and birthdate saves go through updateProfile, and avatar changes go through upload or delete
 * calls. Every successful save rewrites the stored session user, and startFlow then returns to the
 * edit menu. Chat updates from the controller are mirrored into the same state, and repeats of
 * submit or menu-start intents within a short window are dropped.
 */
package com.zalvazo.notapp.features.profile.presentation.edit.component

import prompts.ErrorKind as PromptErrorKind
import prompts.PromptStep
import app.profile.prompt.PromptMessageResolver
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.core.presentation.chat.ChatController
import com.zalvazo.notapp.core.presentation.chat.ChatKeepMode
import com.zalvazo.notapp.core.presentation.chat.ChatPresenter
import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel
import com.zalvazo.notapp.features.login.domain.usecase.InputLengthCheck
import com.zalvazo.notapp.features.profile.domain.usecase.ProfileDataSourceHolder
import com.zalvazo.notapp.features.profile.domain.usecase.ProfileLookupUseCase
import com.zalvazo.notapp.features.profile.domain.usecase.UploadAvatarUseCase
import com.zalvazo.notapp.features.profile.domain.usecase.updateProfile
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import editprofile.EditProfileFlowStep
import editprofile.EditProfileIntent
import editprofile.EditProfileState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.name_check_min_2
import result.ErrorKind
import result.ErrorState
import result.Success
import com.zalvazo.notapp.core.data.session.SessionStore
import app.event.serialization.UserProfile
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * Delegates ComponentContext so the lifecycle-bound coroutineScope and the ChatPresenter can be
 * built from this instance. Within this class, onClose is invoked only by the Close intent and by
 * closeWizard.
 */
class EditProfileComponentImpl(
    componentContext: ComponentContext,
    private val scripts: PromptMessageResolver,
    private val sessionStore: SessionStore,
    private val validateNameInputLocal: InputLengthCheck,
    private val updateProfileFields: ProfileLookupUseCase,
    private val uploadAvatar: UploadAvatarUseCase,
    private val deleteAvatar: ProfileDataSourceHolder,
    private val onClose: () -> Unit,
) : ComponentContext by componentContext, EditProfileComponent {

    /**
     * Single entry point for view events. Throttling runs before dispatch, so a dropped intent has
     * no effect at all, not even the echo of its user text.
     */
    @OptIn(ExperimentalTime::class)
    override fun onIntent(intent: EditProfileIntent) {
        // Throttle submits
        throttleKey(intent)?.let { key ->
            val now = Clock.System.now().toEpochMilliseconds()
            // Drops a repeat of the same key inside the window. Example: NameSubmit is accepted at
            // 1000 ms. A repeat at 1500 ms gives 500 < 800 and is ignored, and one at 1900 ms
            // gives 900 and passes. A different key in between, such as GenderSubmit, replaces the
            // stored key, so the next NameSubmit passes at once.
            if (key == lastSubmitKey && now - lastSubmitAtMs < submitThrottleWindowMs) return
            // The timestamp is refreshed only for accepted intents, so a burst of ignored taps
            // does not extend the window.
            lastSubmitKey = key; lastSubmitAtMs = now
        }

        // Back, Resume, Skip and Dismiss behave the same: each echoes the user's text and restarts
        // the edit menu. Close echoes the text and then leaves through onClose.
        when (intent) {
            // Start must keep a null throttle key, because init sends it before the throttle
            // fields at the end of the class are initialized.
            EditProfileIntent.Start -> startFlow()
            is EditProfileIntent.Close -> { controller.addUserText(intent.userText); onClose() }
            is EditProfileIntent.Back -> { controller.addUserText(intent.userText); startFlow() }
            is EditProfileIntent.Resume -> { controller.addUserText(intent.userText); startFlow() }
            is EditProfileIntent.Skip -> { controller.addUserText(intent.userText); startFlow() }
            is EditProfileIntent.Dismiss -> { controller.addUserText(intent.userText); startFlow() }
            is EditProfileIntent.UserNameClicked -> handleUserNameClicked(intent.userText)
            is EditProfileIntent.AvatarStart -> handleAvatarStart(intent.userText)
            is EditProfileIntent.GenderStart -> handleGenderStart(intent.userText)
            is EditProfileIntent.BirthdateStart -> handleBirthdateStart(intent.userText)
            is EditProfileIntent.NameTextChanged -> handleNameTextChanged(intent.text)
            // Submit intents carry no payload. They read the value that the matching change or
            // select intent stored in the current step.
            EditProfileIntent.NameSubmit -> handleNameSubmit()
            is EditProfileIntent.GenderSelected -> handleGenderSelected(intent.isMale, intent.userText)
            EditProfileIntent.GenderSubmit -> handleGenderSubmit()
            is EditProfileIntent.BirthdateChanged -> handleBirthdateChanged(intent.millis, intent.userText)
            EditProfileIntent.BirthdateSubmit -> handleBirthdateSubmit()
            is EditProfileIntent.AvatarPicked -> handleAvatarPicked(intent)
            is EditProfileIntent.AvatarUseDefault -> handleAvatarUseDefault()
            EditProfileIntent.Ignore -> Unit
        }
    }

    /**
     * Leaves without adding a user bubble, unlike the Close intent.
     */
    override fun closeWizard() = onClose()

    /**
     * Bound to the component lifecycle. Every coroutine launched below, including the chat
     * collector, is cancelled when the component is destroyed.
     */
    private val scope = this.coroutineScope()
    /**
     * isBusy is set while a request or bot reply is pending and blocks the submit and text-change
     * handlers. isDone is cleared when a handler starts and set once its bot message has been
     * revealed.
     */
    private val _ui = MutableValue(
        EditProfileState(
            step = EditProfileFlowStep.NoneStep,
            chat = ChatUiState(),
            bot = BotVisualState(),
            isDone = false,
            isBusy = false,
            isMale = null,
            genderText = null,
            birthdateMillis = null,
            birthdateText = null,
        )
    )
    /**
     * Exposed as a read-only Value, so only this class writes the state.
     */
    override fun getUiState(): Value<EditProfileState> = _ui

    // ---- Core bot/chat bridge
    private val botBridge = ChatPresenter(
        this,
        "profile-edit-chatController",
        ::updateUi,
        { it.bot },
        { state, bot -> state.copy(bot = bot) }
    )
    /**
     * The ChatPresenter is given updateUi plus getter and setter lambdas for the bot field, so it
     * writes bot visuals into this same state. The handlers below reach this controller both
     * through this field and through botBridge.controller.
     */
    private val controller: ChatController = botBridge.controller

    // ---- Flow start
    init {
        // Launched before Start, so the first loading bubble and prompt from startFlow already
        // reach the chat field of _ui.
        scope.launch {
            // Only the chat field is replaced. Each emission copies the latest state, so the step
            // and busy flags set elsewhere are kept.
            controller.uiState.collect { ui ->
                _ui.value = _ui.value.copy(chat = ui)
            }
        }
        // Runs during construction, so the menu prompt starts as soon as the component exists.
        onIntent(EditProfileIntent.Start)
    }

    /**
     * Shows the edit menu: a loading bubble, a short pause, the menu prompt, and then NoneStep
     * with the busy flag cleared. It is also the common tail of every successful save.
     */
    private fun startFlow() {
        val loadingId = botBridge.controller.startBotLoading()
        _ui.value = _ui.value.copy(isDone = false, isBusy = true)
        scope.launch {
            // The 300 ms pause keeps the loading bubble visible before the prompt fills it.
            delay(300)
            // Falls back to built-in text when the resolver has no message for this step.
            val q = scripts.resolveMessage(PromptStep.EditFlowStep)
                ?: "چه چیزی را میخوای ادیت کنی؟"
            val gate = botBridge.beginTyping()
            // Targets loadingId, so the prompt fills the bubble opened by startBotLoading.
            // KeepNone is used here, while every step handler passes KeepLastUser.
            controller.revealBotText(
                id = loadingId,
                text = q,
                clear = ChatKeepMode.KeepNone,
            )
            // The step change waits for the typing gate, so controls appear only after the text is
            // revealed. The gate is completed through onBotTypingFinished, which the view calls.
            botBridge.awaitGate(gate)
            _ui.value = _ui.value.copy(step = EditProfileFlowStep.NoneStep, isDone = true, isBusy = false)
        }
    }

    // ---- Bot hooks (call from view when typing finished)
    override fun onBotTypingFinished() { controller.completeTypingGate() }

    // ---- Handlers
    private fun handleUserNameClicked(userText: String) {
        // The user's text is echoed before the loading bubble is opened, so it appears first in
        // the chat.
        controller.addUserText(userText)
        _ui.value = _ui.value.copy(isDone = false, isBusy = true)

        val loadingId = botBridge.controller.startBotLoading()
        scope.launch {
            // Bot asks name prompt
            val q = scripts.resolveMessage(PromptStep.NameStep)
                ?: "اسم جدیدت چیه؟"
            val gate = botBridge.beginTyping()

            controller.revealBotText(
                id = loadingId, text = q, clear = ChatKeepMode.KeepLastUser
            )
            botBridge.awaitGate(gate)

            // A missing user or name yields an empty string, which becomes both the starting text
            // and the validated input.
            val currentName = sessionStore.state.value.user?.name.orEmpty()
            // Each result is compared with true, so a null rule result and a false one both count
            // as failing.
            val initial = validateNameInputLocal.validateRawToList(currentName).map { it == true }

            // Only one rule is shown: index 0 of the validation list. It defaults to failing when
            // the list is empty.
            val fields = listOf(
                TextFieldValidatorItemModel(
                    Res.string.name_check_min_2,
                    initial.getOrNull(0) ?: false
                )
            )
            // Clearing isBusy here is what lets NameTextChanged and NameSubmit take effect.
            _ui.value = _ui.value.copy(
                step = EditProfileFlowStep.NameStep(text = currentName, fields = fields),
                isDone = true, isBusy = false
            )
        }
    }

    private fun handleAvatarStart(userText: String) {
        controller.addUserText(userText)
        _ui.value = _ui.value.copy(isDone = false, isBusy = true)

        val loadingId = botBridge.controller.startBotLoading()
        scope.launch {
            val q = scripts.resolveMessage(PromptStep.AvatarStep)
                ?: "می\u200cخوای عکس پروفایل رو عوض کنی؟"
            val gate = botBridge.beginTyping()
            controller.revealBotText(
                id = loadingId, text = q, clear = ChatKeepMode.KeepLastUser
            )
            botBridge.awaitGate(gate)

           // This is null when no user or image is stored, and the avatar step then opens with no
           // current image.
           val currentUri = sessionStore.state.value.user?.imageUrl
            _ui.value = _ui.value.copy(
                step = EditProfileFlowStep.AvatarStep(imageUrl = currentUri),
                isDone = true, isBusy = false
            )
        }
    }

    private fun handleGenderStart(userText: String) {
        controller.addUserText(userText)
        _ui.value = _ui.value.copy(isDone = false, isBusy = true)

        val loadingId = botBridge.controller.startBotLoading()
        scope.launch {
            val q = scripts.resolveMessage(PromptStep.GenderStep)
                ?: "جنسیتت رو انتخاب کن."
            val gate = botBridge.beginTyping()
            controller.revealBotText(
                id = loadingId, text = q, clear = ChatKeepMode.KeepLastUser
            )
            botBridge.awaitGate(gate)

            // Gender starts unselected each time, whatever is stored, so GenderSubmit is ignored
            // until GenderSelected supplies a value.
            _ui.value = _ui.value.copy(
                step = EditProfileFlowStep.GenderStep(isMale = null),
                isDone = true, isBusy = false
            )
        }
    }

    private fun handleBirthdateStart(userText: String) {
        controller.addUserText(userText)
        _ui.value = _ui.value.copy(isDone = false, isBusy = true)

        val loadingId = botBridge.controller.startBotLoading()
        scope.launch {
            val q = scripts.resolveMessage(PromptStep.BirthdateStep) ?: "تاریخ تولدت چیه؟"
            val gate = botBridge.beginTyping()
            controller.revealBotText(
                id = loadingId, text = q, clear = ChatKeepMode.KeepLastUser
            )
            botBridge.awaitGate(gate)

            val user = sessionStore.state.value.user
            // Prefills the picker with the stored birthdate. It is null when there is no user or
            // no birthdate.
            _ui.value = _ui.value.copy(
                step = EditProfileFlowStep.BirthdateStep(millis = user?.birthdate),
                isDone = true, isBusy = false
            )
        }
    }

    /**
     * Live validation while typing. It is ignored outside the name step and while isBusy is set.
     */
    private fun handleNameTextChanged(text: String) {
        val cur = _ui.value
        val s = cur.step as? EditProfileFlowStep.NameStep ?: return
        if (cur.isBusy) return

        val rules = validateNameInputLocal.validateRawToList(text).map { it == true }
        // Maps each existing field to the rule at the same index, and a missing rule counts as
        // failing. A field whose result is unchanged keeps its instance.
        val updatedFields = s.fields.mapIndexed { i, f ->
            val ok = rules.getOrNull(i) ?: false
            if (f.isValid == ok) f else f.copy(isValid = ok)
        }
        // Only the step is replaced; isDone and isBusy keep their values.
        _ui.value = _ui.value.copy(step = EditProfileFlowStep.NameStep(text = text, fields = updatedFields))
    }

    private fun handleNameSubmit() {
        val cur = _ui.value
        val s = cur.step as? EditProfileFlowStep.NameStep ?: return
        // Both the step's canSubmit check and the busy flag must pass. Quick repeats were already
        // filtered by the throttle in onIntent.
        if (!s.canSubmit() || cur.isBusy) return

        // A blank name is not echoed into the chat.
        if (s.text.isNotBlank()) controller.addUserText(s.text)
        _ui.value = _ui.value.copy(isDone = false, isBusy = true)
        val loadingId = botBridge.controller.startBotLoading()

        scope.launch {
            // Only the name argument is passed, so the other update parameters take their
            // defaults.
            val result = updateProfileFields.updateProfile(name = s.text)
            if (result !is Success) {
                if(result is ErrorState){
                    // No internet and timeouts mean network, rate limiting means rate limit, and
                    // anything else means server.
                    val kind = when (result.error) {
                        ErrorKind.NO_INTERNET, ErrorKind.REQUEST_TIMEOUT -> PromptErrorKind.Network
                        ErrorKind.TOO_MANY_REQUEST -> PromptErrorKind.RateLimit
                        else -> PromptErrorKind.Server
                    }
                    val gate = botBridge.beginTyping()
                    // Each error kind has its own resolver text, with one shared fallback.
                    val errMsg = scripts.resolveMessage(kind) ?: "مشکلی پیش آمد."
                    controller.revealBotText(
                        id = loadingId, text = errMsg, clear = ChatKeepMode.KeepLastUser
                    )
                    botBridge.awaitGate(gate)
                    // On failure the step is left as it was, so the name input stays open and can
                    // be submitted again once isBusy is cleared.
                    botBridge.showError()
                    _ui.value = _ui.value.copy(isDone = true, isBusy = false)
                    return@launch
                }else{
                    // A result that is neither Success nor ErrorState only clears the flags. No
                    // bot text is revealed into the loading bubble.
                    _ui.value = _ui.value.copy(isDone = true, isBusy = false)
                    return@launch
                }

            }else{
                // Update session on success
                result.data.data?.let { pu ->
                    val u = sessionStore.state.value.user
                    // The phone number is taken from the stored session, not the response. With no
                    // stored user it becomes an empty string.
                    val token = u?.phoneNumber.orEmpty()
                    // Rebuilds the stored user from the response. The id falls back from the
                    // response id to the stored id, then to 0L. For example, a null response id
                    // with a stored id of 42 keeps 42. With no response data the save is skipped,
                    // but the success message still follows.
                    sessionStore.saveUser(
                        UserProfile(
                            pu.id ?: u?.id ?: 0L,
                            pu.name,
                            pu.image,
                            pu.status,
                            pu.gender,
                            pu.birthdate,
                            token
                        )
                    )
                }
                // Typing gate
                val gate = botBridge.beginTyping()
                val successMessage =
                    scripts.resolveMessage(PromptStep.AfterEditStep) ?: "تغییرات ذخیره شد."
                controller.revealBotText(
                    id = loadingId, text = successMessage,
                    clear = ChatKeepMode.KeepLastUser
                )
                botBridge.awaitGate(gate)
                botBridge.showSuccess()
                // Returns to the menu, which also resets the step to NoneStep.
                startFlow()
            }
        }
    }

    private fun handleGenderSelected(isMale: Boolean, userText: String) {
        // Records the tapped label in genderText, which is echoed later on submit. This handler
        // checks neither the current step nor the busy flag.
        _ui.value = _ui.value.copy(step = EditProfileFlowStep.GenderStep(isMale), isMale = isMale, genderText = userText)
    }

    private fun handleGenderSubmit() {
        val cur = _ui.value
        val s = cur.step as? EditProfileFlowStep.GenderStep ?: return
        // Nothing happens until a gender has been chosen.
        val isMale = s.isMale ?: return
        if (cur.isBusy) return

        // Echoes the label stored by GenderSelected, not the boolean.
        val display = _ui.value.genderText
        if (!display.isNullOrBlank()) controller.addUserText(display)
        _ui.value = _ui.value.copy(isDone = false, isBusy = true)
        val loadingId = botBridge.controller.startBotLoading()

        // The boolean is sent as one of two fixed strings.
        val genderStr = if (isMale) "male" else "female"

        scope.launch {
            val result = updateProfileFields.updateProfile(gender = genderStr)
            if (result !is Success) {
                if(result is ErrorState){
                    val kind = when (result.error) {
                        ErrorKind.NO_INTERNET, ErrorKind.REQUEST_TIMEOUT -> PromptErrorKind.Network
                        ErrorKind.TOO_MANY_REQUEST -> PromptErrorKind.RateLimit
                        else -> PromptErrorKind.Server
                    }
                    val gate = botBridge.beginTyping()
                    val errMsg = scripts.resolveMessage(kind) ?: "مشکلی پیش آمد."
                    controller.revealBotText(
                        id = loadingId, text = errMsg, clear = ChatKeepMode.KeepLastUser
                    )
                    botBridge.awaitGate(gate)
                    botBridge.showError()
                    _ui.value = _ui.value.copy(isDone = true, isBusy = false)
                    return@launch
                }else{
                    _ui.value = _ui.value.copy(isDone = true, isBusy = false)
                    return@launch
                }
            }else{
                // Update session on success
                result.data.data?.let { pu ->
                    val u = sessionStore.state.value.user
                    val token = u?.phoneNumber.orEmpty()
                    // Same session rebuild as after a name save: the phone number comes from the
                    // session, and the id falls back to the stored id, then to 0L.
                    sessionStore.saveUser(
                        UserProfile(
                            pu.id ?: u?.id ?: 0L,
                            pu.name,
                            pu.image,
                            pu.status,
                            pu.gender,
                            pu.birthdate,
                            token
                        )
                    )
                }
                // Typing gate
                val gate = botBridge.beginTyping()
                val successMessage =
                    scripts.resolveMessage(PromptStep.AfterEditStep) ?: "تغییرات ذخیره شد."
                controller.revealBotText(
                    id = loadingId, text = successMessage,
                    clear = ChatKeepMode.KeepLastUser
                )
                botBridge.awaitGate(gate)
                botBridge.showSuccess()
                startFlow()
            }
        }
    }

    private fun handleBirthdateChanged(millis: Long?, userText: String) {
        // Date changes are accepted only while the birthdate picker is the current step.
        if (_ui.value.step !is EditProfileFlowStep.BirthdateStep) return
        // The value goes both into the step and into the top-level birthdateMillis. A null value
        // clears the selection, so BirthdateSubmit then ignores it.
        _ui.value = _ui.value.copy(step = EditProfileFlowStep.BirthdateStep(millis), birthdateMillis = millis, birthdateText = userText)
    }

    private fun handleBirthdateSubmit() {
        val cur = _ui.value
        val s = cur.step as? EditProfileFlowStep.BirthdateStep ?: return
        // Submitting requires a chosen date.
        val millis = s.millis ?: return
        if (cur.isBusy) return

        val display = _ui.value.birthdateText
        if (!display.isNullOrBlank()) controller.addUserText(display)
        _ui.value = _ui.value.copy(isDone = false, isBusy = true)
        val loadingId = botBridge.controller.startBotLoading()

        scope.launch {
            // The step's millis value is sent unchanged as the only update argument.
            val result = updateProfileFields.updateProfile(birthdate = millis)
            if (result !is Success) {
                if(result is ErrorState){
                    val kind = when (result.error) {
                        ErrorKind.NO_INTERNET, ErrorKind.REQUEST_TIMEOUT -> PromptErrorKind.Network
                        ErrorKind.TOO_MANY_REQUEST -> PromptErrorKind.RateLimit
                        else -> PromptErrorKind.Server
                    }
                    val gate = botBridge.beginTyping()
                    val errMsg = scripts.resolveMessage(kind) ?: "مشکلی پیش آمد."
                    controller.revealBotText(
                        id = loadingId, text = errMsg, clear = ChatKeepMode.KeepLastUser
                    )
                    botBridge.awaitGate(gate)
                    botBridge.showError()
                    _ui.value = _ui.value.copy(isDone = true, isBusy = false)
                    return@launch
                }else{
                    _ui.value = _ui.value.copy(isDone = true, isBusy = false)
                    return@launch
                }

            }else{
                // Update session on success
                result.data.data?.let { pu ->
                    val u = sessionStore.state.value.user
                    val token = u?.phoneNumber.orEmpty()
                    sessionStore.saveUser(
                        UserProfile(
                            pu.id ?: u?.id ?: 0L,
                            pu.name,
                            pu.image,
                            pu.status,
                            pu.gender,
                            pu.birthdate,
                            token
                        )
                    )
                }
                // Success path shared with the other saves: typing gate, saved message, success
                // visual, then the menu again.
                val gate = botBridge.beginTyping()
                val successMessage =
                    scripts.resolveMessage(PromptStep.AfterEditStep) ?: "تغییرات ذخیره شد."
                controller.revealBotText(
                    id = loadingId, text = successMessage,
                    clear = ChatKeepMode.KeepLastUser
                )
                botBridge.awaitGate(gate)
                botBridge.showSuccess()
                startFlow()
            }
        }
    }

    private fun handleAvatarPicked(intent: EditProfileIntent.AvatarPicked) {
        // show user's pick branch
        controller.addUserImageBubble(intent.mimeType, intent.bytes)
        // Resets to the avatar step showing the stored image, so a failed upload leaves that step
        // open.
        _ui.value = _ui.value.copy(step = EditProfileFlowStep.AvatarStep(imageUrl = sessionStore.state.value.user?.imageUrl), isDone = false, isBusy = true)
        val loadingId = botBridge.controller.startBotLoading()

        scope.launch {

            // The upload requires a non-blank access token from the session. Without one, the auth
            // message is shown and no request is made.
            val token = sessionStore.state.value.tokens?.accessToken.orEmpty()

            if (token.isBlank()) {
                val gate = botBridge.beginTyping()
                val msg = scripts.resolveMessage(PromptErrorKind.Auth)
                    ?: "ابتدا وارد حساب کاربری شوید."
                controller.revealBotText(
                    id = loadingId, text = msg, clear = ChatKeepMode.KeepLastUser
                )
                botBridge.awaitGate(gate)
                botBridge.showError()
                _ui.value = _ui.value.copy(isDone = true, isBusy = false)
                return@launch
            }
            val result = uploadAvatar.uploadAvatar(intent.path, intent.mimeType, intent.bytes)
            // Only ErrorState counts as a failure here. Any other result continues to the success
            // message.
            if (result is ErrorState) {
                val kind = when (result.error) {
                    ErrorKind.NO_INTERNET, ErrorKind.REQUEST_TIMEOUT -> PromptErrorKind.Network
                    ErrorKind.TOO_MANY_REQUEST -> PromptErrorKind.RateLimit
                    else -> PromptErrorKind.Server
                }
                val gate = botBridge.beginTyping()
                val errMsg = scripts.resolveMessage(kind) ?: "مشکلی پیش آمد."
                controller.revealBotText(
                    id = loadingId, text = errMsg, clear = ChatKeepMode.KeepLastUser
                )
                botBridge.awaitGate(gate)
                botBridge.showError()
                _ui.value = _ui.value.copy(isDone = true, isBusy = false)
                return@launch
            }
            // The new link is saved only when the result is a Success carrying a link and a user
            // is stored. Otherwise the session is unchanged.
            val newUrl = (result as? Success)?.data?.link
            if (newUrl != null) {
                sessionStore.state.value.user?.let { u ->
                    sessionStore.saveUser(u.withImageUrl(newUrl))
                }
            }
            val gate = botBridge.beginTyping()
            val successMessage =
                scripts.resolveMessage(PromptStep.AfterEditStep) ?: "تغییرات ذخیره شد."
            controller.revealBotText(
                id = loadingId, text = successMessage,
                clear = ChatKeepMode.KeepLastUser
            )
            botBridge.awaitGate(gate)
            botBridge.showSuccess()
            startFlow()
        }
    }

    private fun handleAvatarUseDefault() {
        // A placeholder bubble with an empty byte array stands for the default-avatar choice.
        controller.addUserImageBubble("image/default", ByteArray(0))
        _ui.value = _ui.value.copy(isDone = false, isBusy = true)
        val loadingId = botBridge.controller.startBotLoading()

        scope.launch {
            // Deletes through the holder's dataSource, and each of the three outcomes below is
            // handled separately.
            when(val res = deleteAvatar.dataSource.deleteAvatar()){
                is Success -> {
                    // Writes an empty image URL into the stored user, and only when a user is
                    // stored.
                    sessionStore.state.value.user?.let { sessionStore.saveUser(it.withImageUrl("")) }
                }
                is ErrorState -> {
                    val kind = when (res.error) {
                        ErrorKind.NO_INTERNET, ErrorKind.REQUEST_TIMEOUT -> PromptErrorKind.Network
                        ErrorKind.TOO_MANY_REQUEST -> PromptErrorKind.RateLimit
                        else -> PromptErrorKind.Server
                    }
                    val gate = botBridge.beginTyping()
                    val errMsg = scripts.resolveMessage(kind) ?: "مشکلی پیش آمد."
                    controller.revealBotText(
                        id = loadingId, text = errMsg, clear = ChatKeepMode.KeepLastUser
                    )
                    botBridge.awaitGate(gate)
                    botBridge.showError()
                    _ui.value = _ui.value.copy(isDone = true, isBusy = false)
                    return@launch
                }
                else -> {

                    // Any other result clears the flags without a message and skips the success
                    // path.
                    _ui.value = _ui.value.copy(isDone = true, isBusy = false)
                    return@launch
                }
            }
            // Reached only from the Success branch, since both other branches return.
            val gate = botBridge.beginTyping()
            val successMessage =
                scripts.resolveMessage(PromptStep.AfterEditStep) ?: "تغییرات ذخیره شد."
            controller.revealBotText(
                id = loadingId, text = successMessage,
                clear = ChatKeepMode.KeepLastUser
            )
            botBridge.awaitGate(gate)
            botBridge.showSuccess()
            startFlow()
        }
    }

    /**
     * Window in milliseconds for dropping repeats of the same throttle key.
     */
    private val submitThrottleWindowMs: Long = 800L
    /**
     * The last accepted key and its time. They start as null and 0, so the first keyed intent
     * always passes.
     */
    private var lastSubmitKey: String? = null
    private var lastSubmitAtMs: Long = 0L

    /**
     * Only submit and menu-start intents get a key. Typing, selection, date changes,
     * AvatarUseDefault, Close and the navigation intents map to null and always pass.
     */
    private fun throttleKey(intent: EditProfileIntent): String? = when (intent) {
        EditProfileIntent.NameSubmit       -> "name_submit"
        EditProfileIntent.GenderSubmit     -> "gender_submit"
        EditProfileIntent.BirthdateSubmit  -> "birth_submit"
        is EditProfileIntent.AvatarPicked  -> "avatar_upload"
        is EditProfileIntent.UserNameClicked -> "select_name"
        is EditProfileIntent.GenderStart     -> "select_gender"
        is EditProfileIntent.BirthdateStart    -> "select_birth"
        is EditProfileIntent.AvatarStart    -> "select_avatar"
        else -> null
    }

    /**
     * Passed to ChatPresenter so its bot updates go through the same state holder as every
     * handler.
     */
    private fun updateUi(transform: (EditProfileState) -> EditProfileState) {
        _ui.value = transform(_ui.value)
    }
}
