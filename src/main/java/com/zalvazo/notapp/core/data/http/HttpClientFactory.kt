/*
 * Builds a Ktor HttpClient that sends and accepts JSON and resolves requests against a base URL.
 * It stamps each request with platform headers, caller headers and an optional bearer token. Every
 * response is passed to HttpErrorResponseLogger and every call exception to HttpExceptionLogger,
 * which write to the app log and to Sentry.
 */
package com.zalvazo.notapp.core.data.http

import android.os.Build
import auth.SessionRepository
import com.zalvazo.notapp.core.data.session.SessionStore
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

object HttpClientFactory {

    /**
     * Shared Json instance; encodeDefaults puts properties that still hold their default values
     * into serialized bodies.
     */
    val json = Json { encodeDefaults = true }

    fun createClient(
        engine: HttpClientEngine,
        baseUrl: String,
        tokenStore: SessionRepository,
        defaultHeaders: Map<String, String>,
        addAuthHeader: Boolean,
    ): HttpClient = HttpClient(engine) {
        // Non-2xx statuses come back as normal responses instead of exceptions, so callers check
        // the status themselves; the validator below still sees them.
        expectSuccess = false
        install(ContentNegotiation) { json(json) }
        // No timeout values are set here, so limits apply only where a request sets its own.
        install(HttpTimeout)
        defaultRequest {
            url(baseUrl)
            accept(ContentType.Application.Json)
            run {
                contentType(ContentType.Application.Json)
            }
            if (addAuthHeader) {
                // The cast requires tokenStore to be a SessionStore whenever addAuthHeader is
                // true, or it throws; a null token simply leaves out the Authorization header.
                val accessToken = (tokenStore as SessionStore).state.value.tokens?.accessToken
                if (accessToken != null)
                    header(HttpHeaders.Authorization, "Bearer $accessToken")
            }
            val osVersion = Build.VERSION.RELEASE ?: ""

            // Platform headers first; caller-supplied headers override them
            val allHeaders = mapOf(
                "X-OS" to "android",
                "X-OS-Version" to osVersion,
            ) + defaultHeaders

            allHeaders.forEach { (key, value) -> headers.append(key, value) }
        }
        install(HttpCallValidator) {
            validateResponse { response -> HttpErrorResponseLogger(response = response) }
            handleResponseExceptionWithRequest { exception, request ->
                HttpExceptionLogger(exception, request)
            }
        }
    }
}
