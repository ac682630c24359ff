package com.zalvazo.notapp.core.data.http

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.serialization.ContentConvertException
import kotlinx.serialization.SerializationException

/**
 * The reply's body, or null when it does not decode, so the repository answers SERIALIZATION.
 * Ktor 3 wraps decoding errors in ContentConvertException; any other exception goes on to the caller.
 */
internal suspend inline fun <reified T> HttpResponse.decodedOrNull(): T? = try {
    body<T>()
} catch (e: SerializationException) {
    e.printStackTrace()
    null
} catch (e: ContentConvertException) {
    e.printStackTrace()
    null
}
