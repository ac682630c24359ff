package com.zalvazo.notapp.testing

import app.event.serialization.SessionTokens
import app.event.serialization.UserProfile
import backend.BackendServer
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.zalvazo.notapp.core.data.session.SessionStore
import com.zalvazo.notapp.features.login.data.dto.ConfirmOtpRequestDto
import com.zalvazo.notapp.features.login.data.dto.ConfirmOtpResponseDto
import com.zalvazo.notapp.features.login.data.dto.RequestOtpRequestDto
import com.zalvazo.notapp.features.login.data.dto.RequestOtpResponseDto
import android.os.Looper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.koin.core.Koin
import org.robolectric.Shadows.shadowOf

/** Signs [mobile] in on the stand-in backend through the app's HTTP client, as the login screens do. */
fun Koin.signIn(backend: BackendServer, mobile: String) = runBlocking {
    val client = get<HttpClient>()
    val otp = client.post("/api/v1/auth/otp/request") { setBody(RequestOtpRequestDto(mobile)) }.body<RequestOtpResponseDto>()
    val code = Regex("\\d{5}").find(backend.lastSms(mobile)!!)!!.value
    val login = client.post("/api/v1/auth/otp/confirm") { setBody(ConfirmOtpRequestDto(mobile, code, otp.data!!.token)) }.body<ConfirmOtpResponseDto>()
    val data = login.data!!
    val user = data.user
    get<SessionStore>().saveSession(SessionTokens(data.token.accessToken), UserProfile(user.id, user.name, user.image, user.status, user.gender, user.birthdate, mobile))
}

/** A resumed component context, as a parent hands one to its child. */
fun resumedContext(): ComponentContext = DefaultComponentContext(LifecycleRegistry().apply { resume() })

/**
 * Runs the main looper (the app's coroutines and the bot's typing pauses) until [done], telling the
 * component that the bot finished typing whenever [typing] says it waits for that, as the chat does.
 */
fun settle(typing: () -> Boolean = { false }, onTyped: () -> Unit = {}, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 15_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (typing()) onTyped()
        Thread.sleep(5)
    }
}
