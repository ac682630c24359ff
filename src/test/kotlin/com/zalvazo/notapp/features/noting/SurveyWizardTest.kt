package com.zalvazo.notapp.features.noting

import android.provider.MediaStore
import backend.BackendServer
import com.zalvazo.notapp.appModules
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import survey.cache.SurveySessionStore

/**
 * The personality survey from the noting centre: answered part-way, resumed from the local
 * cache after a restart, submitted, its result scored by the backend from those answers and shown
 * (HEAD/HAND/FACE), saved to the gallery by Share and shown again later from home; the category
 * sheet opened from the result.
 */
@RunWith(RobolectricTestRunner::class)
class SurveyWizardTest {
    private lateinit var backend: BackendServer
    private lateinit var host: NotingHost
    private val mobile = "09120000003"

    @Before
    fun start() {
        backend = BackendServer.start(0)
        System.setProperty("notapp.baseUrl", backend.baseUrl)
        host = NotingHost(backend)
        host.signIn(mobile)
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
        System.clearProperty("notapp.baseUrl")
    }

    private fun startSurveyFromHome() {
        host.open()
        host.awaitText("Start the survey")
        host.click("Start the survey")
        host.awaitText("Which one are you?")
    }

    private fun answer(option: String, next: String) {
        host.click(option)
        host.awaitText(next)
    }

    private fun answerAllButTheLastQuestion() {
        startSurveyFromHome()
        host.click("Start survey")
        host.awaitText("A free afternoon. You...")
        answer("meet friends", "Friends ask you for...")
        answer("a good time", "Your best video is...")
        answer("you talking to camera", "At a party you are...")
    }

    @Test
    fun aSurveyLeftPartWayResumesAfterARestartAndIsScoredFromItsAnswers() {
        startSurveyFromHome()
        host.click("Start survey")
        host.awaitText("A free afternoon. You...")
        answer("read or plan something", "Friends ask you for...")
        answer("advice", "Your best video is...")
        val cached = GlobalContext.get().get<SurveySessionStore>().sessionFlow.value!!
        assertEquals(mapOf(11L to 111L, 12L to 121L), cached.answers)

        // The app starts again: new Koin, new components; the cache is read back from storage.
        host.activity.finish()
        stopKoin()
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(appModules()) }
        host = NotingHost(backend)
        startSurveyFromHome()
        host.click("Resume survey")
        host.awaitText("Your best video is...")
        answer("a tutorial", "At a party you are...")
        host.click("in a deep talk")
        host.awaitText("Send answers")
        host.click("Send answers")
        host.awaitText("The Genius")

        // HEAD 1 + 1 + 1, HAND 2: head leads with 60%.
        assertTrue(host.shows("60%"))
        assertTrue(host.shows("40%"))
        val session = backend.state.sessions.single()
        assertEquals(mapOf(11L to 111L, 12L to 121L, 13L to 132L, 14L to 141L), session.answers)
        assertEquals("NOTING", host.user(mobile).noting.status)
        assertEquals("HEAD", host.user(mobile).noting.category)
        assertNull(GlobalContext.get().get<SurveySessionStore>().sessionFlow.value)

        // Share saves the result card to the gallery as a picture.
        host.await("the result to settle") { host.texts().count { "Share" in it } == 1 }
        host.click("Share")
        val inserts = shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements
        host.await("the saved result") { inserts.isNotEmpty() }
        assertEquals("image/png", inserts.single().contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))

        // The category's help opens the category sheet, which closes back to the result.
        host.click("گروه سر")
        host.awaitText("استراتژیست")
        assertTrue(host.shows("کریتور"))
        host.closeSheet()
        host.await("the sheet to close") { !host.shows("استراتژیست") }
        assertEquals(1, host.sheetCloses)

        // Back home the centre shows the finished survey, whose result is fetched again.
        host.click("Start the missions")
        host.awaitText("NOTING")
        host.click("نتیجه تست شخصیت")
        host.awaitText("The Genius")
    }

    @Test
    fun aFailedAnswerUploadOffersARetryThatSendsThemAgain() {
        answerAllButTheLastQuestion()

        // The session is gone on the server, so the answers are refused.
        val session = backend.state.sessions.single()
        backend.state.sessions.clear()
        host.click("on the dance floor")
        host.awaitText("Something went wrong with the survey")

        backend.state.sessions += session
        host.click("Retry")
        host.awaitText("Send answers")
        assertEquals(4, session.answers.size)
    }

    @Test
    fun exitOnAFailedSubmitLeavesTheWizard() {
        answerAllButTheLastQuestion()
        answer("on the dance floor", "Send answers")

        backend.state.sessions.clear()
        host.click("Send answers")
        host.click("Exit")
        host.awaitText("Start the survey")
        assertFalse(host.shows("استراتژیست"))
    }
}
