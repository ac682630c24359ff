/*
 * Wraps two market HTTP calls, creating a payment and reading a user's payment status, and turns
 * each into a domain Result. Both methods follow the same path: log the request, send it inside a
 * run block whose catches exit early with an ErrorState through return@run, map the HTTP status to
 * an ErrorKind, decode the body only for 2xx, then convert the DTO into the domain model.
 * Cancellation is rethrown, never mapped. All logging goes through one tagged logger and is
 * checked against its configured minimum level before any entry is built.
 */
package com.zalvazo.notapp.features.wallet.data.repository

import app.di.AppComponents
import app.logging.LogLevel
import app.logging.TaggedLogConfig
import com.zalvazo.notapp.features.wallet.data.dto.CreatePaymentRequestDto
import com.zalvazo.notapp.features.wallet.data.dto.CreatePaymentResponseDto
import com.zalvazo.notapp.features.wallet.data.dto.UserPaymentStatusDto
import repository.MarketRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import model.CreatePaymentRequest
import model.CreatePaymentResponse
import model.UserPaymentStatus
import result.ErrorKind
import result.ErrorState
import result.Result
import result.Success

/**
 * Only paths are passed to url, so the host and any shared headers come from how client is
 * configured.
 */
class PaymentRepository (val client: HttpClient): MarketRepository {

    /**
     * Every entry carries the PaymentFlow tag and is filtered by the default logger's config
     * level.
     */
    val logger = TaggedLogConfig(AppComponents.DefaultLogger.config, "PaymentFlow")

    /**
     * Succeeds only when the call returns 2xx, the body decodes and it holds both an id and a
     * non-blank location. Every other outcome becomes an ErrorState.
     */
    override suspend fun createPayment(request: CreatePaymentRequest): Result<CreatePaymentResponse> {
        val requestMessage = "PAYMENT_FLOW: market POST /v1/payment custom_amount=${request.toman}"
        // Only forward the message when the configured minimum severity allows it
        if (logger.config.level <= LogLevel.Debug) {
            logger.processLog(LogLevel.Debug, logger.tag, requestMessage, null)
        }
        // environment is always sent as an empty string, and the toman amount travels as
        // customAmount.
        val dto = CreatePaymentRequestDto(
            gateway = request.gateway,
            user = request.user,
            customAmount = request.toman,
            environment = "",
            callback = request.callbackUrl
        )

        // Wrapping the work in run lets each catch return an ErrorState as the block's value
        // instead of leaving the function.
        val result = run {
            // The request and the body decoding are guarded; status mapping runs outside
            val resp = try {
                client.post {
                    url("/v1/payment")
                    setBody(dto)
                }
            } catch (e: CancellationException) {
                // Rethrown because the generic Exception catch below would otherwise turn a
                // cancelled coroutine into an UNKNOWN result.
                throw e
            } catch (e: HttpRequestTimeoutException) {
                e.printStackTrace()
                return@run ErrorState(ErrorKind.REQUEST_TIMEOUT)
            } catch (e: UnresolvedAddressException) {
                e.printStackTrace()
                return@run ErrorState(ErrorKind.NO_INTERNET)
            } catch (e: SerializationException) {
                e.printStackTrace()
                return@run ErrorState(ErrorKind.SERIALIZATION)
            } catch (e: Exception) {
                e.printStackTrace()
                return@run ErrorState(ErrorKind.UNKNOWN)
            }

            // Status codes not listed fall to UNKNOWN. For example, 404 gives UNKNOWN and 503
            // gives SERVER_ERROR.
            when (resp.status.value) {
                in 200..299 -> {
                    val r: CreatePaymentResponseDto = try {
                        resp.body()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@run ErrorState(ErrorKind.SERIALIZATION)
                    }
                    Success(
                        data = r
                    )
                }
                401 -> ErrorState(ErrorKind.UNAUTHORIZED)
                408 -> ErrorState(ErrorKind.REQUEST_TIMEOUT)
                409 -> ErrorState(ErrorKind.CONFLICT)
                413 -> ErrorState(ErrorKind.PAYLOAD_TOO_LARGE)
                429 -> ErrorState(ErrorKind.TOO_MANY_REQUEST)
                in 500..599 -> ErrorState(ErrorKind.SERVER_ERROR)
                else -> ErrorState(ErrorKind.UNKNOWN)
            }
        }

        return when (result) {
            is result.Error -> ErrorState(result.error)
            is Success -> {
                val r = result.data
                val id = r.id
                val loc = r.location
                // A 2xx with a missing id, or a location that is null, empty or only spaces, is
                // treated as an invalid response and yields UNKNOWN.
                if (id == null || loc.isNullOrBlank()) {
                    // Only whether location is blank is logged, not its value.
                    val invalidMessage = "PAYMENT_FLOW: market /payment invalid response ok=${r.ok} id=$id location=${loc.isNullOrBlank()}"
                    if (logger.config.level <= LogLevel.Warn) {
                        logger.processLog(LogLevel.Warn, logger.tag, invalidMessage, null)
                    }
                    ErrorState(ErrorKind.UNKNOWN)
                } else {
                    // Only the first 32 characters of location are logged. For example, a
                    // 50-character location logs its first 32 characters, and "..." is appended
                    // even when the location is shorter.
                    val responseMessage = "PAYMENT_FLOW: market /payment response ok=${r.ok} id=$id location=${loc.take(32)}..."
                    if (logger.config.level <= LogLevel.Debug) {
                        logger.processLog(LogLevel.Debug, logger.tag, responseMessage, null)
                    }
                    Success(
                        data = CreatePaymentResponse(
                            ok = r.ok,
                            id = id,
                            location = loc,
                            hook = r.hook
                        )
                    )
                }
            }
            is ErrorState -> {
                val failedMessage = "PAYMENT_FLOW: market /payment failed ${result.error}"
                if (logger.config.level <= LogLevel.Warn) {
                    logger.processLog(LogLevel.Warn, logger.tag, failedMessage, null)
                }
                result
            }
        }
    }

    /**
     * Uses the same exception and status mapping as createPayment. Here a missing status in the
     * body is not an error.
     */
    override suspend fun getUserPaymentStatus(userId: String): Result<UserPaymentStatus> {
        // The trimmed id is used in both the log and the path, so " 42 " requests
        // /v1/user-payments/42, while an all-space id requests /v1/user-payments/.
        val trimmedId = userId.trim()
        val requestMessage = "PAYMENT_FLOW: market GET /v1/user-payments/$trimmedId"
        if (logger.config.level <= LogLevel.Debug) {
            logger.processLog(LogLevel.Debug, logger.tag, requestMessage, null)
        }
        val result = run {
            // The request and the body decoding are guarded; status mapping runs outside
            val resp = try {
                client.get { url("/v1/user-payments/$trimmedId") }
            } catch (e: CancellationException) {
                throw e
            } catch (e: HttpRequestTimeoutException) {
                e.printStackTrace()
                return@run ErrorState(ErrorKind.REQUEST_TIMEOUT)
            } catch (e: UnresolvedAddressException) {
                e.printStackTrace()
                return@run ErrorState(ErrorKind.NO_INTERNET)
            } catch (e: SerializationException) {
                e.printStackTrace()
                return@run ErrorState(ErrorKind.SERIALIZATION)
            } catch (e: Exception) {
                e.printStackTrace()
                return@run ErrorState(ErrorKind.UNKNOWN)
            }
            when (resp.status.value) {
                in 200..299 -> {
                    val r: UserPaymentStatusDto = try {
                        resp.body()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@run ErrorState(ErrorKind.SERIALIZATION)
                    }
                    Success(
                        data = r
                    )
                }
                401 -> ErrorState(ErrorKind.UNAUTHORIZED)
                408 -> ErrorState(ErrorKind.REQUEST_TIMEOUT)
                409 -> ErrorState(ErrorKind.CONFLICT)
                413 -> ErrorState(ErrorKind.PAYLOAD_TOO_LARGE)
                429 -> ErrorState(ErrorKind.TOO_MANY_REQUEST)
                in 500..599 -> ErrorState(ErrorKind.SERVER_ERROR)
                else -> ErrorState(ErrorKind.UNKNOWN)
            }
        }

        return when (result) {
            is ErrorState -> ErrorState(result.error)
            is result.Error -> ErrorState(result.error)
            is Success -> Success(
                data = UserPaymentStatus(status = result.data.status.orEmpty())
            )
        }
    }
}
