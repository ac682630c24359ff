/*
 * Runs the whole upload path against an in-process BackendServer. The test signs in through the
 * OTP endpoints with the app's HttpClient from Koin, saves the session, joins a campaign, and asks
 * VideoListener to upload a random file. It then starts the service from the intent Robolectric
 * recorded and polls the shared VideoState until the task completes or fails, within a 30 s
 * deadline. Last, it compares the bytes the backend stored with the file and checks the
 * participation status.
 */
package com.zalvazo.notapp.core.video

import analytics.CampaignRepository
import android.app.Application
import android.net.Uri
import android.os.Looper
import app.event.serialization.SessionTokens
import app.event.serialization.UserProfile
import backend.BackendServer
import com.zalvazo.notapp.core.data.session.SessionStore
import com.zalvazo.notapp.features.campaign.data.repository.CampaignRepositoryImpl
import com.zalvazo.notapp.features.login.data.dto.ConfirmOtpRequestDto
import com.zalvazo.notapp.features.login.data.dto.ConfirmOtpResponseDto
import com.zalvazo.notapp.features.login.data.dto.RequestOtpRequestDto
import com.zalvazo.notapp.features.login.data.dto.RequestOtpResponseDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A campaign video goes from VideoListener.startUpload through VideoUploadService to the backend. */
@RunWith(RobolectricTestRunner::class)
class VideoUploadServiceTest {
    /**
     * Started before each test and stopped after it.
     */
    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer.start(0)
        // Port 0 lets the server pick a free port; its URL is set as the notapp.baseUrl system
        // property before the test takes the HttpClient from Koin.
        System.setProperty("notapp.baseUrl", backend.baseUrl)
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
        // Clears the property, so it does not carry over into other tests.
        System.clearProperty("notapp.baseUrl")
    }

    @Test
    fun uploadSendsTheVideoInChunksAndMarksItForReview() = runBlocking {
        // Takes the global Koin instance, which the test expects to be started already.
        val koin = GlobalContext.get()
        // The campaign module binds CampaignRepository to CampaignRepositoryImpl and VideoUploadRepository to CampaignUploadRepository.
        assertTrue(koin.get<CampaignRepository>() is CampaignRepositoryImpl)
        val client = koin.get<HttpClient>()
        // Sign in as the seeded user 09120000001 and join campaign 1 (the app's login and join screens).
        val mobile = "09120000001"
        val otp = client.post("/api/v1/auth/otp/request") { setBody(RequestOtpRequestDto(mobile)) }.body<RequestOtpResponseDto>()
        // Reads the code from the last SMS the backend recorded for the number, as its first run
        // of five digits.
        val code = Regex("\\d{5}").find(backend.lastSms(mobile)!!)!!.value
        val login = client.post("/api/v1/auth/otp/confirm") { setBody(ConfirmOtpRequestDto(mobile, code, otp.data!!.token)) }.body<ConfirmOtpResponseDto>()
        val user = login.data!!.user
        // Stores the token and the profile in the SessionStore before the campaign join and the
        // upload.
        koin.get<SessionStore>().saveSession(SessionTokens(login.data.token.accessToken), UserProfile(user.id, user.name, user.image, user.status, user.gender, user.birthdate, mobile))
        client.post("/api/v1/campaigns/1/join")

        val app = RuntimeEnvironment.getApplication()
        // 2,500,000 bytes from a Random seeded with 7, so the content is the same on every run.
        val video = File(app.filesDir, "picked.mp4").apply { writeBytes(Random(7).nextBytes(2_500_000)) }
        val taskId = koin.get<VideoListener>().startUpload(StartParams(Uri.fromFile(video).toString(), 1L))

        // Robolectric records started services without running them; the test takes the recorded
        // intent and checks that it targets VideoUploadService.
        val intent = shadowOf(app as Application).nextStartedService
        assertEquals(VideoUploadService::class.java.name, intent.component!!.className)
        // Creates the service and delivers the start command by hand, with start id 1.
        val service = Robolectric.buildService(VideoUploadService::class.java, intent).create().startCommand(0, 1).get()
        val deadline = System.currentTimeMillis() + 30_000
        // Each pass idles the main looper and sleeps 50 ms, so posted work can run. The loop ends
        // on Completed, on Failed, or at the deadline.
        while (VideoState.uploadState.value?.phase.let { it != TaskPhase.Completed && it != TaskPhase.Failed } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        // The task stops the service after it reports completion: wait for that too.
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        val state = VideoState.uploadState.value!!
        assertEquals(taskId, state.id)
        assertEquals(TaskPhase.Completed, state.phase)
        assertEquals(100, state.progress)
        // single() fails unless exactly one upload was stored.
        val upload = backend.state.uploads.values.single()
        // The stored chunks, joined, must equal the file byte for byte.
        assertArrayEquals(video.readBytes(), upload.data.toByteArray())
        val participation = backend.state.participations.single { it.campaignId == 1L && it.userId == user.id }
        // PENDING is the status the test name calls marked for review.
        assertEquals("PENDING", participation.video!!.status)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
