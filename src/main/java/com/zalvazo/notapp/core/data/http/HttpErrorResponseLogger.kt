/*
 * Reports HTTP error responses. A status from 400 to 599 is written to the app log at Error level
 * when the configured level allows it. If Session.enabled is set, it is also sent to Sentry as an
 * error-level message tagged with module, platform and status, with URL and method attached as
 * extras. Any other status returns at once. HttpClientFactory's validator calls this for every
 * response.
 */
package com.zalvazo.notapp.core.data.http

import com.zalvazo.notapp.Session
import app.di.AppComponents
import io.ktor.client.statement.HttpResponse
import io.sentry.kotlin.multiplatform.Sentry
import io.sentry.kotlin.multiplatform.SentryLevel
import app.logging.LogLevel
import app.logging.TaggedLogConfig

object HttpErrorResponseLogger {

    suspend operator fun invoke(response: HttpResponse) {
        val status = response.status.value
        // The range is inclusive: 404 and 599 are reported, while 302 and 399 are not.
        if (status !in 400..599) return
        val url = response.call.request.url.toString()
        val method = response.call.request.method.value
        val config = AppComponents.DefaultLogger.config
        val logger = TaggedLogConfig(config, "SentryHTTP")
        if (config.level <= LogLevel.Error) {
            logger.processLog(LogLevel.Error, "SentryHTTP", "Android capture HTTP $status $method $url", null)
        }
        val message = "HTTP $status $method $url"
        val level = SentryLevel.ERROR
        val tags = mapOf(
            "module" to "network",
            "platform" to "android",
            "status" to status.toString(),
        )
        val extras = mapOf(
            "url" to url,
            "method" to method,
        )
        // Reporting to Sentry is gated by this flag
        if (Session.enabled) {
            Sentry.captureMessage(message) { scope ->
                scope.level = level
                tags.forEach { (key, value) -> scope.setTag(key, value) }
                extras.forEach { (key, value) -> scope.setExtra(key, value) }
            }
        }
    }
}
