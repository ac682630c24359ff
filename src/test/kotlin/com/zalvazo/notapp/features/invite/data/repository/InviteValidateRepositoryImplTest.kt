/*
 * Starts a local HTTP server that answers every request on the invite-validate path with the
 * status written in the request body, then sends codes through a repository built on the Koin
 * HttpClient and checks the result each status produces. The handler and the test share no state:
 * the request body alone picks both the status and the reply. stop tears down Koin and then closes
 * the server after each test.
 */
package com.zalvazo.notapp.features.invite.data.repository

import com.zalvazo.notapp.testing.BaseUrlServer
import invite.validation.ValidateInviteResponse
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import result.ErrorKind
import result.ErrorState
import result.Success

/** How a repository turns the backend's HTTP status into a result, over the app's HTTP client. */
@RunWith(RobolectricTestRunner::class)
class InviteValidateRepositoryImplTest {
    private val server = BaseUrlServer("/api/v1/invite/validate") { exchange ->
        // The code sent is the status to answer with (OkHttp repeats a request that got 408).
        val code = exchange.requestBody.readBytes().decodeToString()
        // The status is the first run of three digits in the body, so "200 oops" gives 200. A body
        // with no three digits makes the !! throw inside the handler.
        val status = Regex("\\d{3}").find(code)!!.value.toInt()
        // Only a body containing "oops" or a 200 gets content. Every other status is sent with an
        // empty body.
        val body = when {
            "oops" in code -> "oops".toByteArray() // a reply that does not decode
            status == 200 -> """{"msg":"welcome","reason":"","ok":true}""".toByteArray()
            else -> ByteArray(0)
        }
        exchange.responseHeaders.add("Content-Type", "application/json")
        // With HttpExchange, a length of -1 declares no response body. A positive length must
        // equal the bytes written next.
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.write(body)
    }

    @After
    fun stop() {
        stopKoin()
        server.close()
    }

    @Test
    fun statusesMapToErrorKinds() = runBlocking {
        val repository = InviteValidateRepositoryImpl(GlobalContext.get().get<HttpClient>())
        // linkedMapOf keeps insertion order, so statuses are sent in this order. 404 stands for a
        // status with no kind of its own, which maps to UNKNOWN.
        val expected = linkedMapOf(
            401 to ErrorKind.UNAUTHORIZED,
            408 to ErrorKind.REQUEST_TIMEOUT,
            409 to ErrorKind.CONFLICT,
            413 to ErrorKind.PAYLOAD_TOO_LARGE,
            429 to ErrorKind.TOO_MANY_REQUEST,
            503 to ErrorKind.SERVER_ERROR,
            404 to ErrorKind.UNKNOWN,
        )
        for ((status, kind) in expected) {
            assertEquals("status $status", ErrorState(kind), repository.validate("$status"))
        }
        assertEquals(Success(ValidateInviteResponse(true, "welcome", "")), repository.validate("200"))
        // A 200 whose body fails to decode gives SERIALIZATION, not a Success.
        assertEquals(ErrorState(ErrorKind.SERIALIZATION), repository.validate("200 oops"))
    }
}
