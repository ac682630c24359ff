/*
 * Reports exceptions raised during an HTTP call and is installed as the exception handler in
 * HttpClientFactory. It logs the exception class, method, URL and message at Error level when the
 * configured level allows it. If Session.enabled is set, it then sends the throwable itself to
 * Sentry with module, platform and exception tags, plus URL and method extras.
 */
package com.zalvazo.notapp.core.data.http

import com.zalvazo.notapp.Session
import app.di.AppComponents
import io.ktor.client.request.HttpRequest
import io.sentry.kotlin.multiplatform.Sentry
import app.logging.LogLevel
import app.logging.TaggedLogConfig

object HttpExceptionLogger {
    suspend operator fun invoke(
        e: Throwable,
        request: HttpRequest,
    ) {
        val url = request.url.toString()
        val method = request.method.value
        // Anonymous and local classes have no simple name, so the log line and tag fall back to
        // Unknown.
        val exceptionName = e::class.simpleName ?: "Unknown"
        val config = AppComponents.DefaultLogger.config
        val logger = TaggedLogConfig(config, "SentryHTTP")
        if (config.level <= LogLevel.Error) {
            logger.processLog(
                LogLevel.Error,
                "SentryHTTP",
                "Android capture EX $exceptionName $method $url: ${e.message ?: "(no message)"}",
                null,
            )
        }
        val tags = mapOf(
            "module" to "network",
            "platform" to "android",
            "exception" to exceptionName,
        )
        val extras = mapOf(
            "url" to url,
            "method" to method,
        )
        // Reporting to Sentry is gated by this flag
        if (Session.enabled) {
            Sentry.captureException(e) { scope ->
                tags.forEach { (key, value) -> scope.setTag(key, value) }
                extras.forEach { (key, value) -> scope.setExtra(key, value) }
            }
        }
    }
}
