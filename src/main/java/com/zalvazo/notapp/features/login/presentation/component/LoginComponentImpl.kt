/*
 * Runs the login wizard as one LoginUiState in a MutableValue. Most phases are suspend functions
 * that make the bot say a line and then show a FlowStep for the user's input. Input arrives as
 * LoginEvent through onIntent. The handlers echo the user's answer with answer(), which hides the
 * input and launches the next phase on the component's scope. The chat is a ChatPresenter whose
 * controller state is mirrored into the UiState, and say() suspends on the typing gate it opened.
 * The loaded settings, the remaining onboarding slides and the resend countdown live in private
 * fields. Session data goes to SessionStore and settings to AppSettingsStore.
 */
package com.zalvazo.notapp.features.login.presentation.component

import app.deeplink.UrlOpener
import app.event.serialization.SessionTokens
import app.event.serialization.UserProfile
import app.home.settings.AppCity
import app.home.settings.AppHomeCard
import app.home.settings.AppHomeComponent
import app.home.settings.AppHomeFeatureRowItem
import app.home.settings.AppHomeImageSliderItem
import app.home.settings.AppHomeNotingItem
import app.home.settings.AppHomePatoghItem
import app.home.settings.AppHomeVideoSliderItem
import app.home.settings.AppSettings
import app.home.settings.AppSettingsStore
import app.login.AvatarPicked
import app.login.AvatarSelection
import app.login.AvatarSkipClicked
import app.login.ConfirmDialog
import app.login.ConfirmOrigin
import app.login.FlowStep
import app.login.LoginEvent
import app.login.LoginUiState
import app.login.NameTextChanged
import app.login.NameValidation
import app.login.OnboardingState
import app.login.OtpResendClicked
import app.login.OtpSecondaryClicked
import app.login.OtpState
import app.login.OtpTextChanged
import app.login.PhoneState
import app.login.PhoneTextChanged
import app.login.SplashState
import app.login.UpdateApp
import app.model.HomeComponent
import app.model.HomeNoting
import app.model.LoginOnboardingItem
import app.model.Settings
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.bringToFront
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.update
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.zalvazo.notapp.BuildConfig
import com.zalvazo.notapp.core.data.session.SessionStore
import com.zalvazo.notapp.core.device.domain.DeviceRegistrar
import com.zalvazo.notapp.core.device.domain.onLogin
import com.zalvazo.notapp.core.presentation.chat.ChatController
import com.zalvazo.notapp.core.presentation.chat.ChatKeepMode
import com.zalvazo.notapp.core.presentation.chat.ChatPresenter
import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel
import com.zalvazo.notapp.features.login.domain.model.ConfirmOtpData
import com.zalvazo.notapp.features.login.domain.model.RequestOtpData
import com.zalvazo.notapp.features.login.domain.model.UploadAvatarData
import com.zalvazo.notapp.features.login.domain.usecase.AuthRepositoryHolder
import com.zalvazo.notapp.features.login.domain.usecase.ConfirmOtpUseCase
import com.zalvazo.notapp.features.login.domain.usecase.InputLengthCheck
import com.zalvazo.notapp.features.login.domain.usecase.LoginRepositoryHolder
import com.zalvazo.notapp.features.login.domain.usecase.LoginUseCaseStub
import com.zalvazo.notapp.features.login.domain.usecase.RequestOtpUseCase
import com.zalvazo.notapp.features.login.domain.usecase.SessionRepositoryHolder
import com.zalvazo.notapp.features.login.domain.usecase.UploadAvatarUseCase
import com.zalvazo.notapp.features.login.presentation.ui.LoginUiEvent
import errors.WrongOtpCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import login.flow.LoginTextResolver
import login.flow.step.AvatarStep
import login.flow.step.CheckProfileStep
import login.flow.step.CheckSettingsStep
import login.flow.step.ClickHandlerLambda
import login.flow.step.NameError
import login.flow.step.NameStep
import login.flow.step.OtpAskStep
import login.flow.step.OtpError
import login.flow.step.OtpResentStep
import login.flow.step.PhoneStep
import login.flow.step.ProfileDoneStep
import login.flow.step.ProfileFinalStep
import login.flow.step.ReleasedAnimationStep
import login.flow.step.RequestError
import login.flow.step.UpdateRequiredStep
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.name_check_min_2
import not.composeapp.generated.resources.phone_check_correct_phone_format
import result.ApiErrorCode
import result.ErrorKind
import result.ErrorState
import result.Success

/**
 * The login wizard, a bot chat over one input block: the splash (settings, the app's version and
 * a saved session), the onboarding slides, the phone number and its one-time code, then the name
 * and the avatar of a new account. [onFinished] leaves for the main menu; [onExitApp] closes the
 * app. Over the wizard the rules page can be opened from the phone step.
 */
class LoginComponentImpl(
    componentContext: ComponentContext,
    private val onFinished: () -> Unit,
    private val onExitApp: () -> Unit,
    private val scripts: LoginTextResolver,
    private val sessionStore: SessionStore,
    private val appSettingsStore: AppSettingsStore,
    private val getSettings: LoginRepositoryHolder,
    private val getProfile: SessionRepositoryHolder,
    private val updateProfile: AuthRepositoryHolder,
    private val loginUseCase: LoginUseCaseStub,
    private val requestOtp: RequestOtpUseCase,
    private val confirmOtp: ConfirmOtpUseCase,
    private val uploadAvatar: UploadAvatarUseCase,
    private val validateName: InputLengthCheck,
    private val urlOpener: UrlOpener,
    private val deviceRegistrar: DeviceRegistrar,
) : LoginComponent, ComponentContext by componentContext {

    val log = Logger.withTag("LoginComponent")
    // Dispatched, not immediate: a bot line that ends resumes the flow only after the chat's
    // typing callback has returned, so the next line's typing gate is not cleared by it.
    private val scope = coroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Used only to push the rules page over the wizard and to pop it again.
     */
    private val nav = StackNavigation<LoginConfig>()

    // The children are the configurations themselves: the wizard, and the rules page over it.
    private val stack: Value<ChildStack<LoginConfig, LoginConfig>> = childStack(
        source = nav,
        serializer = LoginConfig.serializer(),
        initialConfiguration = LoginConfig.Wizard,
        handleBackButton = true,
        childFactory = { config, _ -> config },
    )

    override fun getChildStack(): Value<ChildStack<*, *>> = stack

    /**
     * The wizard starts on the splash step with processing on and the input hidden, until the
     * first showStep.
     */
    val _ui = MutableValue(
        LoginUiState(
            step = SplashState,
            isProcessing = true,
            chat = ChatUiState(),
            inputVisible = false,
            bot = BotVisualState(),
            phone = "",
            otpRequestId = null,
            tempAccessToken = null,
            name = "",
            accountStatus = null,
            avatarFileName = null,
            avatarMimeType = null,
            avatarBytes = null,
        )
    )
    override fun getUi(): Value<LoginUiState> = _ui

    /**
     * The presenter's updater writes into _ui, and the last two lambdas read and replace the bot's
     * visual state inside LoginUiState.
     */
    private val bot = ChatPresenter<LoginUiState>(
        this,
        "login-chatController",
        { change -> _ui.update(change) },
        { it.bot },
        { state, visual -> state.copy(bot = visual) },
    )
    private val chat: ChatController = bot.controller

    private var settings: Settings? = null
    private var slides: List<LoginOnboardingItem> = emptyList()
    /**
     * The one running resend countdown; it is cancelled before a new one starts, when going back
     * to the phone step, and on sign-in.
     */
    private var countdown: Job? = null

    /**
     * The chat mirror starts before the splash, so the first bot line already reaches the UI.
     */
    init {
        scope.launch { chat.uiState.collect { chatState -> _ui.update { it.copy(chat = chatState) } } }
        runSplash()
    }

    override fun onIntent(intent: LoginEvent) {
        log.d { "onIntent $intent" }
        // Text changes alter only a step of the expected type; updateStep drops the rest. The
        // phone keeps digits only, at most 11, so "0912-345 6789x" becomes "09123456789", and its
        // checks are recomputed. The code keeps at most OTP_LENGTH digits, and a typed name is
        // checked on each change.
        when (intent) {
            LoginUiEvent.OnboardingPrimary -> onOnboardingNext()
            LoginUiEvent.OnboardingSecondary -> onOnboardingPrevious()
            is PhoneTextChanged -> updateStep<PhoneState> { it.copy(number = intent.text.filter(Char::isDigit).take(11)).withPhoneChecks() }
            is LoginUiEvent.PhoneAcceptedTermsChanged -> updateStep<PhoneState> { it.copy(acceptedTerms = intent.accepted) }
            // bringToFront moves an existing rules entry to the top instead of stacking a second
            // one.
            LoginUiEvent.OpenTerms -> nav.bringToFront(LoginConfig.Rules)
            LoginUiEvent.PhoneSendCode -> onPhoneSubmit()
            is OtpTextChanged -> updateStep<OtpState> { it.copy(code = intent.text.filter(Char::isDigit).take(OTP_LENGTH)) }
            LoginUiEvent.OtpVerify -> handleOtpSubmit()
            is OtpResendClicked -> answer(intent.echo) { sendCode(resend = true) }
            is OtpSecondaryClicked -> answer(intent.echo) { countdown?.cancel(); askPhone() }
            is NameTextChanged -> updateStep<NameValidation> { NameValidation(intent.text, nameChecks(intent.text)) }
            LoginUiEvent.NameFinish -> onNameSubmit()
            // Only logged: the chosen image comes back later as AvatarPicked.
            LoginUiEvent.AvatarGallery -> log.d { "avatar: picker opened" }
            is AvatarPicked -> onAvatarPicked(intent)
            is AvatarSkipClicked -> answer(intent.echo) { finishProfile() }
            // Acts only while a ConfirmDialog is the step. It echoes the confirm label and runs
            // the splash checks again from the start.
            LoginUiEvent.ConfirmTapped -> (_ui.value.step as? ConfirmDialog)?.let { answer(it.confirmLabel) { runSplashChecks() } }
            LoginUiEvent.ConfirmCancelTapped -> onExitApp()
            // Opens the update URL from the loaded settings; does nothing if none were loaded.
            LoginUiEvent.AppUpdateTapped -> settings?.let { urlOpener.openUrl(it.updateUrl) }
            LoginUiEvent.AppCloseTapped -> onExitApp()
            else -> Unit
        }
    }

    // Back closes the rules page; on the wizard itself the screen asks for a second press to exit.
    override fun onBack() {
        // A non-empty back stack means the rules page is on top, so pop returns to the wizard; on
        // the wizard alone nothing happens here.
        if (stack.value.backStack.isNotEmpty()) nav.pop()
    }

    override fun onBotTypingFinished() = chat.completeTypingGate()

    override fun exitApp() = onExitApp()

    // ---- splash

    private fun runSplash() {
        scope.launch { runSplashChecks() }
    }

    /**
     * The order matters: settings first, whose failure offers a retry; then the version gate;
     * then, once the session store is hydrated, the profile check for a saved token.
     */
    private suspend fun runSplashChecks() {
        busy()
        say(CheckSettingsStep, ChatKeepMode.KeepNone)
        // Any result other than Success, including an error, leads to the retry dialog.
        val loaded = (getSettings.loginRepository.getSettings() as? Success)?.data
            ?: return askNetworkRetry()
        settings = loaded
        // Kept before the version check, so the update URL is stored even when an update is
        // required.
        keepSettings(loaded)
        // For example, a minimum of 42 with VERSION_CODE 40 stops here and asks for the update.
        if (loaded.minimumValidVersion > BuildConfig.VERSION_CODE) return askUpdate()

        // Suspends until the store has loaded the saved session, so a stored token is not missed.
        sessionStore.hydrated.first { it }
        val session = sessionStore.state.value
        if (session.hasAccessToken()) {
            say(CheckProfileStep)
            when (val result = getProfile.sessionRepository.getProfile()) {
                is Success -> {
                    val profile = result.data
                    // The phone number comes from the saved session's user, or is empty if there
                    // is none.
                    sessionStore.saveUser(
                        UserProfile(profile.id, profile.name, profile.image, profile.status, profile.gender, profile.birthdate, session.user?.phoneNumber.orEmpty())
                    )
                    return onFinished()
                }
                // An expired token signs out and the login goes on; anything else is asked again.
                is ErrorState -> if (result.error == ErrorKind.UNAUTHORIZED) sessionStore.clear() else return askNetworkRetry()
                else -> return askNetworkRetry()
            }
        }
        // Reached with no token, or after an UNAUTHORIZED profile answer cleared the session.
        startOnboarding()
    }

    /**
     * Merges into the persisted settings, so fields such as the seen onboarding ids survive and
     * only the server's fields are overwritten. On a first run, new settings are built from the
     * version and the update URL.
     */
    private suspend fun keepSettings(loaded: Settings) {
        val kept = appSettingsStore.settingsFlow.value ?: AppSettings(loaded.minimumValidVersion, loaded.updateUrl)
        appSettingsStore.save(
            kept.copy(
                minimumValidVersion = loaded.minimumValidVersion,
                updateUrl = loaded.updateUrl,
                gateway = loaded.gateway,
                defaultCitySlug = loaded.defaultCitySlug,
                cities = loaded.cities.map { AppCity(it.id, it.image, it.name, it.slug, it.status) },
                homeComponents = loaded.homeComponents.map { it.toAppHomeComponent() },
            )
        )
    }

    private suspend fun askNetworkRetry() {
        // A missing dialog script fails with IllegalArgumentException whose message is the script
        // key.
        val dialog = requireNotNull(scripts.getDialogConfig(ClickHandlerLambda)) { "steps.splash.network_retry_confirm" }
        say(dialog.message, ChatKeepMode.KeepNone)
        // Its confirm button comes back as ConfirmTapped and reruns the splash checks; cancel
        // exits the app.
        showStep(ConfirmDialog(dialog.message, dialog.confirm, dialog.cancel, ConfirmOrigin.SplashNetwork))
    }

    private suspend fun askUpdate() {
        val dialog = requireNotNull(scripts.getDialogConfig(UpdateRequiredStep)) { "steps.splash.update_required_confirm" }
        say(dialog.message, ChatKeepMode.KeepNone)
        showStep(UpdateApp(dialog.confirm, dialog.cancel))
    }

    // ---- onboarding: the slides not seen yet, each marked seen when passed

    private suspend fun startOnboarding() {
        // Ids are compared as strings. With slides 1, 2 and 3 and seen ["1"], slides 2 and 3
        // remain; with none left, the wizard goes straight to the phone step.
        val seen = appSettingsStore.settingsFlow.value?.seenOnboardingIds.orEmpty()
        slides = settings?.onboarding.orEmpty().filter { it.id.toString() !in seen }
        if (slides.isEmpty()) askPhone(ChatKeepMode.KeepNone) else showSlide(0)
    }

    private suspend fun showSlide(index: Int) {
        busy()
        val slide = slides[index]
        // Blank title or description lines are dropped before joining, so a slide with no
        // description shows its title alone.
        say(listOf(slide.title, slide.description).filter { it.isNotBlank() }.joinToString("\n"), ChatKeepMode.KeepNone)
        // The back button shows on every slide but the first.
        showStep(OnboardingState(index, showBack = index > 0))
    }

    private fun onOnboardingNext() {
        val step = _ui.value.step as? OnboardingState ?: return
        busy()
        scope.launch {
            val kept = appSettingsStore.settingsFlow.value
            // Marks the current slide seen, with distinct keeping the list free of repeats;
            // nothing is marked while no settings are kept.
            if (kept != null) appSettingsStore.save(kept.copy(seenOnboardingIds = (kept.seenOnboardingIds + slides[step.index].id.toString()).distinct()))
            if (step.index + 1 < slides.size) showSlide(step.index + 1) else askPhone(ChatKeepMode.KeepNone)
        }
    }

    private fun onOnboardingPrevious() {
        val step = _ui.value.step as? OnboardingState ?: return
        // Ignored on the first slide; going back does not unmark a slide.
        if (step.index > 0) scope.launch { showSlide(step.index - 1) }
    }

    // ---- phone and code

    private suspend fun askPhone(keep: ChatKeepMode = ChatKeepMode.KeepLastUser) {
        busy()
        say(PhoneStep, keep)
        // The field is prefilled with the last number entered, so returning from the code step
        // keeps it.
        showStep(PhoneState(number = _ui.value.phone).withPhoneChecks())
    }

    /**
     * The whole number must be 09 followed by 9 digits: "09123456789" passes, "9123456789" does
     * not.
     */
    private fun PhoneState.withPhoneChecks() = copy(
        checks = listOf(TextFieldValidatorItemModel(Res.string.phone_check_correct_phone_format, PHONE_FORMAT.matches(number)))
    )

    private fun onPhoneSubmit() {
        val step = _ui.value.step as? PhoneState ?: return
        if (!step.isValid) return
        // Stored before sending, because sendCode reads the phone from the state.
        _ui.update { it.copy(phone = step.number) }
        answer(step.number) { sendCode(resend = false) }
    }

    private suspend fun sendCode(resend: Boolean) {
        // Both the first send and a resend come here; on success the server's mobile and token
        // replace the phone and the request id.
        when (val result = requestOtp.requestOtp(_ui.value.phone)) {
            is Success<*> -> {
                val data = result.data as RequestOtpData
                _ui.update { it.copy(phone = data.mobile, otpRequestId = data.token) }
                say(if (resend) OtpResentStep else OtpAskStep)
                showStep(OtpState(code = "", remainingSec = RESEND_SECONDS))
                startCountdown()
            }
            is ErrorState -> {
                say(errorLine(result.error))
                // The user returns to the phone step with the number kept and the terms marked
                // accepted.
                showStep(PhoneState(number = _ui.value.phone, acceptedTerms = true).withPhoneChecks())
            }
        }
    }

    /**
     * Cancels any earlier countdown. After 1s remainingSec becomes 59, and the last tick sets 0
     * after 60s; ticks change nothing once the step is no longer OtpState.
     */
    private fun startCountdown() {
        countdown?.cancel()
        countdown = scope.launch {
            for (left in RESEND_SECONDS - 1 downTo 0) {
                delay(1_000)
                updateStep<OtpState> { it.copy(remainingSec = left) }
            }
        }
    }

    /** Sends the typed code; a code the SMS source delivers comes here too. */
    fun handleOtpSubmit() {
        val step = _ui.value.step as? OtpState ?: return
        // An incomplete code, such as 4 digits, is ignored.
        if (step.code.length != OTP_LENGTH) return
        answer(step.code) {
            val state = _ui.value
            // An empty string is sent if no request id is held.
            when (val result = confirmOtp.confirmOtp(state.phone, step.code, state.otpRequestId.orEmpty())) {
                is Success<*> -> signIn(result.data as ConfirmOtpData)
                is ErrorState -> {
                    // A wrong code gets its own line and clears the field, while the countdown
                    // keeps running.
                    say(if (result.error == WrongOtpCode) OtpError.WrongCode else errorLine(result.error))
                    showStep(step.copy(code = ""))
                }
            }
        }
    }

    private suspend fun signIn(data: ConfirmOtpData) {
        // The countdown stops before the session is saved.
        countdown?.cancel()
        val user = data.user
        _ui.update { it.copy(tempAccessToken = data.accessToken, name = user.name, accountStatus = user.status) }
        sessionStore.saveSession(
            SessionTokens(data.accessToken),
            UserProfile(user.id, user.name, user.image, user.status, user.gender, user.birthdate, _ui.value.phone),
        )
        // Device registration runs in its own coroutine, so the flow does not wait for it.
        scope.launch { deviceRegistrar.onLogin() }
        // A new account has no name yet: it completes its profile first.
        if (user.name.isBlank()) askName() else leave()
    }

    // ---- name and avatar of a new account

    private fun nameChecks(value: String) =
        validateName.validateRawToList(value).map { TextFieldValidatorItemModel(Res.string.name_check_min_2, it) }

    private suspend fun askName() {
        say(NameStep)
        showStep(NameValidation(_ui.value.name, nameChecks(_ui.value.name)))
    }

    private fun onNameSubmit() {
        val step = _ui.value.step as? NameValidation ?: return
        // The name is trimmed before it is echoed and checked.
        val name = step.value.trim()
        answer(name) {
            // The length check comes first; after it, only letters, spaces and the zero-width
            // non-joiner (U+200C) are allowed.
            val error = when {
                !step.isValid() -> NameError.TooShort
                !name.all { it.isLetter() || it == ' ' || it == '\u200c' } -> NameError.InvalidChars
                else -> null
            }
            if (error != null) {
                say(error)
                // The same step is shown again, keeping what the user typed.
                return@answer showStep(step)
            }
            val result = updateProfile.authRepository.updateProfile(name)
            // Success counts only when the wrapped response has ok set and carries data.
            val updated = (result as? Success)?.data?.takeIf { it.ok }?.data
            if (updated == null) {
                // An error result is mapped by errorLine; a success without ok or data gets the
                // server line.
                say((result as? ErrorState)?.error?.let(::errorLine) ?: RequestError.Server)
                return@answer showStep(step)
            }
            _ui.update { it.copy(name = updated.name) }
            // The stored session user gets the new name, if a user is stored.
            sessionStore.state.value.user?.let { sessionStore.saveUser(it.copy(name = updated.name)) }
            say(AvatarStep)
            showStep(AvatarSelection(selectedFileName = null))
        }
    }

    private fun onAvatarPicked(picked: AvatarPicked) {
        // The picked file is held in the state, and its bubble is shown at once, before the
        // upload.
        _ui.update { it.copy(avatarFileName = picked.fileName, avatarMimeType = picked.mimeType, avatarBytes = picked.bytes) }
        chat.addUserImageBubble(picked.mimeType, picked.bytes)
        busy()
        scope.launch {
            when (val result = uploadAvatar.uploadAvatar(picked.fileName, picked.mimeType, picked.bytes)) {
                is Success<*> -> {
                    val link = (result.data as UploadAvatarData).link
                    // The stored session user gets the uploaded image link.
                    sessionStore.state.value.user?.let { sessionStore.saveUser(it.withImageUrl(link)) }
                    finishProfile()
                }
                is ErrorState -> {
                    say(errorLine(result.error))
                    // After a failed upload the avatar step comes back with the picked file name
                    // selected.
                    showStep(AvatarSelection(picked.fileName))
                }
            }
        }
    }

    private suspend fun finishProfile() {
        say(ProfileDoneStep)
        leave()
    }

    private suspend fun leave() {
        say(ProfileFinalStep)
        onFinished()
    }

    // ---- chat and step helpers

    /** Echoes the user's answer in the chat, hides the input and runs [then]. */
    private fun answer(text: String, then: suspend () -> Unit) {
        // A blank answer is not echoed, but the input is still hidden until the next showStep.
        if (text.isNotBlank()) chat.addUserText(text)
        busy()
        scope.launch { then() }
    }

    /** The bot types [text]; returns once the chat has shown it whole. */
    private suspend fun say(text: String, keep: ChatKeepMode = ChatKeepMode.KeepLastUser) {
        // A loading bubble comes first, then a typing gate; the text is revealed into that bubble,
        // and the call suspends until the gate is completed.
        val id = chat.startBotLoading()
        val gate = bot.beginTyping()
        chat.revealBotText(id, text, keep)
        bot.awaitGate(gate)
    }

    private suspend fun say(step: ReleasedAnimationStep, keep: ChatKeepMode = ChatKeepMode.KeepLastUser) =
        say(scripts.localize(step), keep)

    /** The home sections of the settings, as home reads them from the kept settings. */
    private fun HomeComponent.toAppHomeComponent() = AppHomeComponent(
        type = type,
        cards = cards?.map { AppHomeCard(it.buttonText, it.id, it.image, it.isEnabled, it.link, it.time) },
        featureRow = featureRow?.map { AppHomeFeatureRowItem(it.id, it.image, it.isEnabled, it.link, it.title) },
        imageSlider = imageSlider?.map { AppHomeImageSliderItem(it.id, it.link, it.url) },
        videoSlider = videoSlider?.map { AppHomeVideoSliderItem(it.buttonText, it.description, it.id, it.image, it.title, it.gif ?: "", it.videoUrl) },
        patogh = patogh?.map { AppHomePatoghItem(it.description, it.id, it.image, it.title) },
        noting = noting?.map { AppHomeNotingItem((it as HomeNoting).placeholder) },
    )

    /**
     * Hides the input and marks processing, so no second answer can be given while a phase runs.
     */
    private fun busy() = _ui.update { it.copy(inputVisible = false, isProcessing = true) }

    /**
     * Every new step shows the input again and ends processing.
     */
    private fun showStep(step: FlowStep) = _ui.update { it.copy(step = step, inputVisible = true, isProcessing = false) }

    /**
     * The change is applied only while the current step is an S; otherwise the state is left
     * unchanged, so late events for an earlier step are dropped.
     */
    private inline fun <reified S : FlowStep> updateStep(crossinline change: (S) -> FlowStep) =
        _ui.update { state -> (state.step as? S)?.let { state.copy(step = change(it)) } ?: state }

    /** What the user is told of a failed request. */
    private fun errorLine(error: ApiErrorCode): RequestError = when (error) {
        // For example, TOO_MANY_REQUEST gets the rate-limit line, a timeout the network line, and
        // any other code the server line.
        ErrorKind.TOO_MANY_REQUEST -> RequestError.RateLimit
        ErrorKind.NO_INTERNET, ErrorKind.REQUEST_TIMEOUT, ErrorKind.UNKNOWN -> RequestError.Network
        else -> RequestError.Server
    }

    private companion object {
        /**
         * Both the input cap and the submit check use this length.
         */
        const val OTP_LENGTH = 5
        const val RESEND_SECONDS = 60
        /**
         * Eleven digits in all, the same as the cap on phone input.
         */
        val PHONE_FORMAT = Regex("09\\d{9}")
    }
}
