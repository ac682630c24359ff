/*
 * Each test starts a BackendServer, signs in a seeded user and gets a ProfileComponent from Koin
 * with a context, an OverlayGate and a logout callback that counts its calls. It then works the
 * child on top of the stack (home, the edit-profile wizard or the connect-Instagram wizard) by
 * calling methods or sending intents and running the main looper through pump until a state
 * condition holds. The wizards are settled by reporting the bot's typing as finished, as the chat
 * would. Outcomes are checked on both sides: the component's uiState and SessionStore, and the
 * server, read from its state or through GET /api/v1/profile. One test composes EditProfileScreen
 * in an activity and taps nodes found by their resource strings.
 */
package com.zalvazo.notapp.features.profile.presentation.component

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.instagram.connect.Idle
import app.instagram.connect.InstagramInputField
import app.instagram.connect.PendingPrimaryClicked
import app.instagram.connect.SubmitIntent
import app.instagram.connect.TextChangedIntent
import app.ui.state.Active
import app.ui.state.Disabled
import app.ui.state.NotConnected
import app.ui.state.Pending
import app.ui.state.Rejected
import backend.BackendServer
import backend.Instagram
import com.arkivanov.decompose.defaultComponentContext
import com.zalvazo.notapp.core.data.session.SessionStore
import com.zalvazo.notapp.core.presentation.chat.BotItem
import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.ui.bot.ImpulseType
import com.zalvazo.notapp.features.login.data.dto.ProfileDto
import com.zalvazo.notapp.features.profile.presentation.connect.component.ConnectInstagramComponent
import com.zalvazo.notapp.features.profile.presentation.edit.component.EditProfileComponent
import com.zalvazo.notapp.features.profile.presentation.edit.ui.EditProfileScreen
import com.zalvazo.notapp.features.profile.presentation.home.component.ProfileHomeComponent
import editprofile.EditProfileFlowStep
import editprofile.EditProfileIntent
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.runBlocking
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.boy
import not.composeapp.generated.resources.edit_profile_gender
import not.composeapp.generated.resources.gender_submit
import org.jetbrains.compose.resources.getString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.zalvazo.notapp.testing.resumedContext
import com.zalvazo.notapp.testing.settle
import com.zalvazo.notapp.testing.signIn
import survey.cache.SurveySessionCache
import survey.cache.SurveySessionStore
import ticket.OverlayGate

/** The profile tab as its parent creates it: home, edit profile, connect Instagram and logout. */
@RunWith(RobolectricTestRunner::class)
class ProfileComponentTest {
    private lateinit var backend: BackendServer
    /**
     * These are getters rather than stored values, so each use resolves through whichever Koin is
     * current.
     */
    private val koin get() = GlobalContext.get()
    private val client get() = koin.get<HttpClient>()
    private val session get() = koin.get<SessionStore>()
    /**
     * Counts the calls to the logout callback; only the logout test reads it.
     */
    private var loggedOut = 0

    @Before
    fun startBackend() {
        backend = BackendServer.start(0)
        System.setProperty("notapp.baseUrl", backend.baseUrl)
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
        System.clearProperty("notapp.baseUrl")
    }

    private fun signIn(mobile: String) = koin.signIn(backend, mobile)

    /** The profile tab as the main menu asks Koin for it: context, bot overlay gate, logout callback. */
    private fun profile(): ProfileComponent {
        val onLogoutToLogin: () -> Unit = { loggedOut++ }
        return koin.get<ProfileComponent> { parametersOf(resumedContext(), OverlayGate(), onLogoutToLogin) }
    }

    /**
     * The instance of the child on top of the stack.
     */
    private val ProfileComponent.active get() = childStack.value.active.instance
    /**
     * The cast throws ClassCastException while a wizard is on top.
     */
    private val ProfileComponent.home get() = (active as ProfileHome).component

    /** Runs the main looper, telling [typingDone] (as the chat would) that the bot typed, until [done]. */
    private fun pump(typingDone: () -> Unit = {}, done: () -> Boolean) = settle({ true }, typingDone, done)

    /**
     * Waiting first for loading to start and then for it to end keeps the next check from reading
     * the state that existed before the call.
     */
    private fun ProfileHomeComponent.refreshed(): ProfileHomeComponent = apply {
        refreshInstagram()
        pump { uiState.value.isLoading }
        pump { !uiState.value.isLoading }
    }

    /**
     * The edit wizard counts as settled once it is done and not busy.
     */
    private fun EditProfileComponent.settle() =
        pump(::onBotTypingFinished) { uiState.value.run { isDone && !isBusy } }

    /**
     * The connect wizard counts as settled once its input is visible and nothing is processing.
     */
    private fun ConnectInstagramComponent.settle() =
        pump(::onBotTypingFinished) { uiState.value.run { inputVisible && !isProcessing } }

    /**
     * last() throws if the chat holds no bot message.
     */
    private fun ChatUiState.lastBotText() = visible.filterIsInstance<BotItem>().last().text

    /**
     * Reads the profile straight from the server, blocking, so the checks see what was saved
     * rather than the app's copy.
     */
    private fun me() = runBlocking { client.get("/api/v1/profile").body<ProfileDto>() }

    @Test
    fun homeShowsTheSessionUserAndTheInstagramLevels() {
        signIn("09120000001")
        val profile = profile()
        profile.onTabVisible()
        val home = profile.home
        // Waits for the Instagram card to become Active before reading the state.
        pump { home.uiState.value.instagramStatus is Active }

        val state = home.uiState.value
        assertEquals("Sara Ahmadi", state.displayName)
        val instagram = (state.instagramStatus as Active).profile
        assertEquals(25_000, instagram.instagram?.followerCount)
        assertEquals(listOf("Nano", "Micro", "Macro"), instagram.levels.map { it.title })
        // A count of 25,000 followers places the account at Micro, the middle one of the three
        // levels.
        assertEquals("Micro", instagram.currentLevel?.title)
        // Home is the root of the stack, so there is nothing to go back to.
        assertFalse(profile.canGoBack.value)
    }

    @Test
    fun eachInstagramStatusShowsItsCard() {
        signIn("09120000003")
        // refreshed returns the same home, so calls can be chained.
        val home = profile().home.refreshed()
        assertEquals(NotConnected, home.uiState.value.instagramStatus)

        val mina = backend.state.users.single { it.mobile == "09120000003" }
        // The status strings differ in case (pending, REJECTED, disabled), yet each one maps to
        // its own status type.
        mina.instagram = Instagram("mina.r", "pending")
        assertEquals(Pending("mina.r"), home.refreshed().uiState.value.instagramStatus)
        mina.instagram = Instagram("mina.r", "REJECTED", "private account")
        val rejected = home.refreshed().uiState.value.instagramStatus as Rejected
        assertEquals("mina.r" to "private account", rejected.id to rejected.reviewNotes)
        mina.instagram = Instagram("mina.r", "disabled")
        assertTrue(home.refreshed().uiState.value.instagramStatus is Disabled)

        // A failed load keeps the last status and shows the error.
        backend.stop()
        // The server is down, so this refresh fails.
        home.refreshed()
        assertTrue(home.uiState.value.isError)
        assertTrue(home.uiState.value.instagramStatus is Disabled)
    }

    @Test
    fun editProfileChangesNameGenderBirthdateAndAvatar() {
        signIn("09120000003")
        val profile = profile()
        profile.home.onEditProfile()
        // onEditProfile pushes the wizard onto the stack, which is why canGoBack turns true.
        val edit = (profile.active as EditProfileWizard).component
        edit.settle()
        assertEquals("What do you want to change in your profile?", edit.uiState.value.chat.lastBotText())
        assertTrue(profile.canGoBack.value)

        edit.onIntent(EditProfileIntent.UserNameClicked("Name"))
        edit.settle()
        edit.onIntent(EditProfileIntent.NameTextChanged("M"))
        // A one-letter name cannot be submitted; the longer name below can.
        assertFalse((edit.uiState.value.step as EditProfileFlowStep.NameStep).canSubmit())
        edit.onIntent(EditProfileIntent.NameTextChanged("Mina Rahimi-Nia"))
        edit.onIntent(EditProfileIntent.NameSubmit)
        // Waits on the server and the wizard both: the name is saved and the step has returned to
        // NoneStep.
        pump(edit::onBotTypingFinished) { me().name == "Mina Rahimi-Nia" && edit.uiState.value.step == EditProfileFlowStep.NoneStep }
        edit.settle()
        assertEquals(ImpulseType.SUCCESS, edit.uiState.value.bot.impulse?.type)

        edit.onIntent(EditProfileIntent.GenderStart("Gender"))
        edit.settle()
        edit.onIntent(EditProfileIntent.GenderSelected(true, "Boy"))
        edit.onIntent(EditProfileIntent.GenderSubmit)
        pump(edit::onBotTypingFinished) { me().gender == "male" }
        edit.settle()

        // The same millisecond value has to come back from the server and reach the session.
        val birthdate = 946_684_800_000L
        edit.onIntent(EditProfileIntent.BirthdateStart("Birthdate"))
        edit.settle()
        edit.onIntent(EditProfileIntent.BirthdateChanged(birthdate, "1378/10/11"))
        edit.onIntent(EditProfileIntent.BirthdateSubmit)
        pump(edit::onBotTypingFinished) { me().birthdate == birthdate }
        edit.settle()

        // Any 64 bytes will do as the picture; only the upload and the URL the server returns are
        // checked.
        val png = ByteArray(64) { it.toByte() }
        edit.onIntent(EditProfileIntent.AvatarStart("Avatar"))
        edit.settle()
        edit.onIntent(EditProfileIntent.AvatarPicked("avatar.png", "image/png", png))
        // The upload is done once the server's image URL lies under baseUrl plus /files/avatars/.
        pump(edit::onBotTypingFinished) { me().image.startsWith(backend.baseUrl + "/files/avatars/") }
        edit.settle()
        // The session's user must carry every change made above.
        val user = session.state.value.user!!
        assertEquals(listOf("Mina Rahimi-Nia", "male", me().image), listOf(user.name, user.gender, user.imageUrl))
        assertEquals(birthdate, user.birthdate)

        edit.onIntent(EditProfileIntent.AvatarUseDefault("Default picture"))
        pump(edit::onBotTypingFinished) { me().image.isEmpty() && session.state.value.user!!.imageUrl.isEmpty() }
    }

    @Test
    fun theEditScreenSavesTheGenderPickedOnIt() {
        signIn("09120000003")
        // The activity is only created here; it is started and resumed after the component has
        // taken its context.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        val onLogoutToLogin: () -> Unit = {}
        val profile = koin.get<ProfileComponent> { parametersOf(activity.defaultComponentContext(), OverlayGate(), onLogoutToLogin) }
        controller.start().resume()
        profile.home.onEditProfile()
        val edit = (profile.active as EditProfileWizard).component
        activity.setContent { EditProfileScreen(edit) }
        val host = activity.contentHost!!

        fun nodes() = host.scene.semanticsOwners.flatMap { it.getAllSemanticsNodes(mergingEnabled = true) }
        fun SemanticsNode.says(label: String) = config.getOrNull(SemanticsProperties.Text).orEmpty().any { label in it.text }
        // Waits (as the chat types and the step's input slides in) for the control, then presses it.
        fun click(label: String) {
            // renderFrame stands where the other tests pass onBotTypingFinished, so pump draws the
            // scene instead.
            pump({ host.renderFrame() }) { nodes().any { SemanticsActions.OnClick in it.config && it.says(label) } }
            // The newest matching node is taken.
            nodes().last { SemanticsActions.OnClick in it.config && it.says(label) }.config[SemanticsActions.OnClick].action!!.invoke()
        }
        // The labels are read from the app's string resources, so the taps match whichever
        // language is loaded.
        val (gender, boy, save) = runBlocking { listOf(Res.string.edit_profile_gender, Res.string.boy, Res.string.gender_submit).map { getString(it) } }

        click(gender)
        click(boy)
        // The save button is taken once the choice has reached the step and the screen.
        pump({ host.renderFrame() }) { edit.uiState.value.step == EditProfileFlowStep.GenderStep(true) }
        host.renderFrame()
        click(save)
        pump({ host.renderFrame() }) { me().gender == "male" }
        // The server is checked first, then the session.
        pump({ host.renderFrame() }) { session.state.value.user!!.gender == "male" }
    }

    @Test
    fun aFailedSaveTellsTheUserAndKeepsTheSession() {
        signIn("09120000003")
        val profile = profile()
        profile.home.onEditProfile()
        val edit = (profile.active as EditProfileWizard).component
        edit.settle()
        edit.onIntent(EditProfileIntent.GenderStart("Gender"))
        edit.settle()
        // The gender step starts without a choice, so submitting does nothing yet.
        edit.onIntent(EditProfileIntent.GenderSubmit)
        // Without a choice, the submit starts nothing.
        assertFalse(edit.uiState.value.isBusy)
        // The same submit is taken at most once in 800 ms.
        Thread.sleep(850)

        // The server is stopped only after that wait, so this submit is taken and then fails.
        backend.stop()
        edit.onIntent(EditProfileIntent.GenderSelected(true, "Boy"))
        edit.onIntent(EditProfileIntent.GenderSubmit)
        pump(edit::onBotTypingFinished) { edit.uiState.value.bot.impulse?.type == ImpulseType.ERROR }
        edit.settle()
        assertEquals("Something went wrong on our side. Please try again later.", edit.uiState.value.chat.lastBotText())
        // The session keeps the gender it had before the failed save.
        assertEquals("female", session.state.value.user!!.gender)

        // A picture that could not be uploaded is not reported as saved either.
        val image = session.state.value.user!!.imageUrl
        edit.onIntent(EditProfileIntent.AvatarStart("Avatar"))
        edit.settle()
        edit.onIntent(EditProfileIntent.AvatarPicked("avatar.png", "image/png", ByteArray(64)))
        edit.settle()
        assertEquals("Something went wrong on our side. Please try again later.", edit.uiState.value.chat.lastBotText())
        // The session's picture is still the one read before the upload.
        assertEquals(image, session.state.value.user!!.imageUrl)
    }

    @Test
    fun connectInstagramValidatesThenSendsTheUsername() {
        signIn("09120000003")
        val profile = profile()
        val home = profile.home
        home.onConnectInstagram()
        val connect = (profile.active as ConnectInstagramWizard).component
        connect.settle()

        connect.onIntent(TextChangedIntent("mina rahimi!"))
        val field = connect.uiState.value.step as InstagramInputField
        // The input passes the first of its two checks and fails the second.
        assertEquals(listOf(true, false), field.checks.map { it.isValid })
        connect.onIntent(SubmitIntent)
        // Invalid input does not start processing.
        assertFalse(connect.uiState.value.isProcessing)

        connect.onIntent(TextChangedIntent("mina.r"))
        connect.onIntent(SubmitIntent)
        pump(connect::onBotTypingFinished) { connect.uiState.value.bot.impulse?.type == ImpulseType.SUCCESS }
        // The server now holds the request with status pending.
        assertEquals("pending", backend.state.users.single { it.mobile == "09120000003" }.instagram?.status)

        // Closing reports the change, so home reloads and shows the request as pending.
        connect.closeWizard()
        // Waits until home is back on top and shows the pending request.
        pump { profile.active is ProfileHome && home.uiState.value.instagramStatus == Pending("mina.r") }

        // A second request while one is pending gets the pending message and its choices.
        home.onConnectInstagram()
        val again = (profile.active as ConnectInstagramWizard).component
        again.settle()
        again.onIntent(TextChangedIntent("mina.r"))
        again.onIntent(SubmitIntent)
        // The wizard stops at Idle with the pending message shown.
        pump(again::onBotTypingFinished) { again.uiState.value.step == Idle }
        assertTrue(again.uiState.value.chat.lastBotText()!!.startsWith("Your Instagram account is be"))
        // The OK choice closes the wizard and returns to home.
        again.onIntent(PendingPrimaryClicked("OK"))
        pump { profile.active is ProfileHome }
    }

    @Test
    fun logoutClearsTheSessionAndTheSurveyCacheThenLeaves() {
        signIn("09120000002")
        val surveys = koin.get<SurveySessionStore>()
        // A cache entry is saved before logout so that its removal can be seen.
        runBlocking { surveys.save(SurveySessionCache(1, 1, "personality", "IN_PROGRESS")) }
        val profile = profile()

        profile.onLogout()
        // Logout ends with exactly one call to the callback.
        pump { loggedOut == 1 }
        assertNull(session.state.value.user)
        assertNull(session.state.value.tokens)
        // The survey cache is cleared along with the tokens and the user.
        assertNull(surveys.sessionFlow.value)
    }
}
