package com.zalvazo.notapp.core.device.domain

import app.event.serialization.SessionTokens
import app.event.serialization.UserProfile
import backend.BackendServer
import com.russhwolf.settings.Settings
import com.zalvazo.notapp.core.data.session.SessionStore
import com.zalvazo.notapp.features.login.data.dto.ConfirmOtpRequestDto
import com.zalvazo.notapp.features.login.data.dto.ConfirmOtpResponseDto
import com.zalvazo.notapp.features.login.data.dto.RequestOtpRequestDto
import com.zalvazo.notapp.features.login.data.dto.RequestOtpResponseDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A push token reaches the backend's device list through DeviceTokenRegistrar and the app's DeviceRegistrar. */
@RunWith(RobolectricTestRunner::class)
class DeviceTokenRegistrarTest {
    private lateinit var backend: BackendServer
    private val koin get() = GlobalContext.get()
    private val mobile = "09120000002"
    private val devices get() = backend.state.users.single { it.mobile == mobile }.devices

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

    /** Signs in as the login screens do. */
    private fun signIn() = runBlocking {
        val client = koin.get<HttpClient>()
        val otp = client.post("/api/v1/auth/otp/request") { setBody(RequestOtpRequestDto(mobile)) }.body<RequestOtpResponseDto>()
        val code = Regex("\\d{5}").find(backend.lastSms(mobile)!!)!!.value
        val login = client.post("/api/v1/auth/otp/confirm") { setBody(ConfirmOtpRequestDto(mobile, code, otp.data!!.token)) }.body<ConfirmOtpResponseDto>()
        val user = login.data!!.user
        koin.get<SessionStore>().saveSession(SessionTokens(login.data!!.token.accessToken), UserProfile(user.id, user.name, user.image, user.status, user.gender, user.birthdate, mobile))
    }

    /** Waits for the registrar's launched work. */
    private fun settle() = runBlocking {
        koin.get<DeviceRegistrar>().scope.coroutineContext[Job]!!.children.toList().forEach { it.join() }
    }

    @Test
    fun aNewTokenRegistersTheDeviceOnce() {
        signIn()
        DeviceTokenRegistrar.register("token-1")
        settle()
        assertEquals(listOf("token-1"), devices.map { it.fcmId })
        assertEquals("token-1", koin.get<Settings>().getStringOrNull("device.cached_token"))

        devices.clear()
        DeviceTokenRegistrar.register("token-1")
        settle()
        assertTrue(devices.isEmpty())

        DeviceTokenRegistrar.register("token-2")
        settle()
        assertEquals(listOf("token-2"), devices.map { it.fcmId })
    }

    @Test
    fun aTokenFromBeforeLoginIsRegisteredAtLogin() {
        DeviceTokenRegistrar.register("token-early")
        settle()
        assertTrue(devices.isEmpty())

        signIn()
        DeviceTokenRegistrar.onLogin()
        settle()
        assertEquals(listOf("token-early"), devices.map { it.fcmId })
    }
}
