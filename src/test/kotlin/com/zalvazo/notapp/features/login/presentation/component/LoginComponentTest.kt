/*
 * Drives the app's login flow under Robolectric against a BackendServer started for each test on a
 * free port. The server's base URL is written to the notapp.baseUrl system property before
 * AppScreen is built. The tests cover the full path from onboarding to profile, a session saved
 * before launch, a minimum-version gate, and a server that becomes reachable only on retry. Each
 * test starts the backend first, except the unreachable-server test, which starts it midway. stop
 * then clears the activity reference, Koin, the backend and the property, so the next test begins
 * without them.
 */
package com.zalvazo.notapp.features.login.presentation.component

import app.lazy.CallbackInitializer
import app.event.serialization.SessionTokens
import app.event.serialization.UserProfile
import app.home.settings.AppSettingsStore
import backend.BackendServer
import backend.State
import com.zalvazo.notapp.core.data.session.SessionStore
import com.zalvazo.notapp.features.login.data.dto.ConfirmOtpRequestDto
import com.zalvazo.notapp.features.login.data.dto.ConfirmOtpResponseDto
import com.zalvazo.notapp.features.login.data.dto.RequestOtpRequestDto
import com.zalvazo.notapp.features.login.data.dto.RequestOtpResponseDto
import com.zalvazo.notapp.testing.AppScreen
import androidx.compose.ui.geometry.Offset
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The login wizard as the root creates it (from Koin, with the root's callbacks) and shows it in
 * MainActivity's scene, against the stand-in backend. Its finish is the root opening the main
 * menu, on its home tab.
 */
@RunWith(RobolectricTestRunner::class)
class LoginComponentTest {
    /**
     * Nullable because one test starts the server only partway through, and stop must skip it when
     * it never started.
     */
    private var backend: BackendServer? = null
    /**
     * Read on each use, so it returns whatever global Koin is current at that moment rather than
     * one captured when the class was built.
     */
    private val koin get() = GlobalContext.get()

    @After
    fun stop() {
        // MainActivity keeps itself as the activity in front; the next test's app has none.
        CallbackInitializer.activityRef = null
        stopKoin()
        backend?.stop()
        System.clearProperty("notapp.baseUrl")
    }

    /**
     * Port 0 lets the server pick a free port; a fixed port lets a test bring up a server where
     * the app already looks. The property is set here, before the test builds AppScreen.
     */
    private fun startBackend(port: Int = 0, state: State = State.load()) =
        BackendServer.start(port, state).also {
            backend = it
            System.setProperty("notapp.baseUrl", it.baseUrl)
        }

    /**
     * The OTP is the first five-digit run in the last SMS the backend recorded for the number. The
     * call throws if no SMS was sent or it holds no such run.
     */
    private fun code(mobile: String) = Regex("\\d{5}").find(backend!!.lastSms(mobile)!!)!!.value

    @Test
    fun wizardGoesFromOnboardingToASavedSessionAndFinishes() {
        startBackend()
        val app = AppScreen()

        // Onboarding: the three slides of settings, next and previous; each passed slide is kept as seen.
        app.waitFor("Make content")
        app.click("فهمیدم!")
        app.waitFor("Earn coins")
        app.click("بازگشت")
        app.waitFor("Make content")
        app.click("فهمیدم!")
        app.waitFor("Earn coins")
        app.click("فهمیدم!")
        app.waitFor("Spend them")
        app.click("فهمیدم!")
        app.waitFor("Get code")
        // Only the three slides passed going forward are stored as seen, each once, even though
        // the second was shown twice.
        assertEquals(listOf("1", "2", "3"), koin.get<AppSettingsStore>().settingsFlow.value!!.seenOnboardingIds)

        // The rules open from the checkbox's link and close again.
        val link = app.boundsOf("Terms and conditions")
        // Taps a fixed offset near the top-left of the link's bounds rather than their center.
        app.tap(Offset(link.left + 30, link.top + 8))
        app.waitFor("حساب کاربری")
        app.click("فهمیدم!")
        app.waitUntil("the wizard again") { !app.shows("حساب کاربری") }

        // Phone, a wrong code, then the code of the SMS.
        val mobile = "09121234567"
        app.type(mobile)
        app.toggleBeside("I have read and accept")
        app.click("Get code")
        app.waitFor("I sent you a code by SMS")
        val code = code(mobile)
        // Builds a wrong code by adding one to the last digit modulo 10, so 12349 becomes 12340.
        // It always differs from the real code in exactly that digit.
        app.type(code.dropLast(1) + ((code.last() - '0' + 1) % 10))
        app.click("Confirm code")
        app.waitFor("That code is not right")
        app.type(code)
        app.click("Confirm code")
        app.waitFor("What is your name?")
        val session = koin.get<SessionStore>().state
        // The access token is stored as soon as the right code is confirmed, before any profile
        // step.
        assertTrue(session.value.hasAccessToken())

        // A one-letter name is refused, a good one is kept; the picture is skipped.
        app.type("A")
        app.click("Sauvegarder et plus tard")
        app.waitFor("Your name needs at least 2 letters.")
        app.type("Ali Test")
        app.click("Continuer")
        app.waitFor("Pick a profile picture, or use the default one.")
        app.click("Skip the picture")
        app.waitFor("Find out which type you are")

        // The name is checked in the local session and in the backend's user row, which is found
        // by mobile number.
        assertEquals("Ali Test", session.value.user!!.name)
        assertEquals(mobile, session.value.user!!.phoneNumber)
        assertEquals("Ali Test", backend!!.state.users.single { it.mobile == mobile }.name)
    }

    @Test
    fun aSavedSessionFinishesAtOnceOnTheNextStart() = runBlocking {
        startBackend()
        val client = koin.get<HttpClient>()
        val mobile = "09120000001"
        // Signs in by calling the OTP endpoints directly with the Koin client, before any activity
        // exists.
        val otp = client.post("/api/v1/auth/otp/request") { setBody(RequestOtpRequestDto(mobile)) }.body<RequestOtpResponseDto>()
        val login = client.post("/api/v1/auth/otp/confirm") { setBody(ConfirmOtpRequestDto(mobile, code(mobile), otp.data!!.token)) }.body<ConfirmOtpResponseDto>()
        val user = login.data!!.user
        // The session is saved with an empty name, so the later assertion proves the name came
        // from the profile read at start.
        koin.get<SessionStore>().saveSession(SessionTokens(login.data!!.token.accessToken), UserProfile(user.id, "", user.image, user.status, user.gender, user.birthdate, mobile))

        val app = AppScreen()
        app.waitFor("Find out which type you are")
        assertFalse(app.shows("Get code"))
        // The profile the splash read replaces the kept user.
        assertEquals(user.name, koin.get<SessionStore>().state.value.user!!.name)
    }

    @Test
    fun aTooOldAppIsAskedToUpdate() {
        // Raises the seed's minimum valid version from 17 to 18 by plain text replacement. The
        // string must match the seed file exactly, or nothing changes and the update gate never
        // shows.
        startBackend(state = State.load(State::class.java.getResource("/backend/seed.json")!!.readText()
            .replace("\"minimum_valid_version\": 17", "\"minimum_valid_version\": 18")))
        val app = AppScreen()
        app.waitFor("A new version is required")
        app.click("Update")
        // Update starts a view intent for the APK under the backend's files path. Robolectric
        // records that intent rather than launching it.
        assertEquals("${backend!!.baseUrl}/files/app/notapp.apk", shadowOf(app.activity).nextStartedActivity.dataString)
        app.click("Exit")
        assertTrue(app.activity.isFinishing)
    }

    @Test
    fun anUnreachableServerIsAskedForAgain() {
        // Opens and closes a socket to get a port that is free right now, so the app's first call
        // finds nothing listening.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("notapp.baseUrl", "http://127.0.0.1:$port")
        val app = AppScreen()
        app.waitFor("No connection to the server")
        // Starting the backend on that same port lets the retry succeed, after which the app moves
        // on to onboarding.
        startBackend(port)
        app.click("Try again")
        app.waitFor("Make content")
    }
}
