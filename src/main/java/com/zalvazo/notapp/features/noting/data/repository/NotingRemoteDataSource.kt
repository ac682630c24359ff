/*
 * Fetches the noting home data and submits a purchase over HTTP through the given Ktor client,
 * turning each outcome into a Result. Both methods take the same path: send the request and map
 * transport exceptions to an ErrorKind. For a 2xx status they decode the body DTO and convert its
 * nullable fields into domain enums and defaults; for any other status they map the code to an
 * ErrorKind. Coroutine cancellation is rethrown at both stages, while other Exceptions come back
 * as ErrorState values. The methods share only the client, so they can be called in any order.
 */
package com.zalvazo.notapp.features.noting.data.repository

import app.noting.model.NotingCategory
import app.noting.model.NotingPurchaseResult
import app.noting.model.NotingStatus
import app.noting.model.PurchaseError
import com.zalvazo.notapp.features.noting.data.dto.NotingHomeResponseDto
import com.zalvazo.notapp.features.noting.data.dto.NotingPurchaseRequestDto
import com.zalvazo.notapp.features.noting.data.dto.NotingPurchaseResponseDto
import com.zalvazo.notapp.features.noting.domain.model.NotingHomeData
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.serialization.ContentConvertException
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import result.ErrorKind
import result.ErrorState
import result.Result
import result.Success
import repository.NotingRepository

class NotingRemoteDataSource(
    val client: HttpClient
) : NotingRepository {

    override suspend fun getHome(): Result<NotingHomeData> {

        // The try is an expression, so each catch either returns an ErrorState from the whole
        // function or rethrows. Only a completed response reaches the status check.
        val response: HttpResponse = try {
            client.get {
                url("/api/v1/noting/home")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (ex: HttpRequestTimeoutException) {
            ex.printStackTrace()
            return ErrorState(ErrorKind.REQUEST_TIMEOUT)
        } catch (ex: UnresolvedAddressException) {
            ex.printStackTrace()
            return ErrorState(ErrorKind.NO_INTERNET)
        } catch (ex: SerializationException) {
            ex.printStackTrace()
            return ErrorState(ErrorKind.SERIALIZATION)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return ErrorState(ErrorKind.UNKNOWN)
        }

        // Any 2xx status, for example 204, goes on to decoding. A body that cannot be read is then
        // reported by the catches below instead of being thrown.
        return if (response.status.value in 200..299) {
            // Decoding is guarded apart from sending, so a good status with a malformed body gives
            // SERIALIZATION, not a transport error kind. SerializationException and
            // ContentConvertException both map to SERIALIZATION.
            val data = try {
                response.body<NotingHomeResponseDto>()
            } catch (e: CancellationException) {
                throw e
            } catch (ex: SerializationException) {
                ex.printStackTrace()
                return ErrorState(ErrorKind.SERIALIZATION)
            } catch (ex: ContentConvertException) {
                ex.printStackTrace()
                return ErrorState(ErrorKind.SERIALIZATION)
            } catch (ex: Exception) {
                ex.printStackTrace()
                return ErrorState(ErrorKind.UNKNOWN)
            }

            // Enum strings are uppercased before matching, so "face" becomes FACE. A null or
            // unrecognised value becomes UNKNOWN. A null number becomes 0, so a response with only
            // {"xp":5} yields xp 5 and coinBalance, maxXp and price 0.
            return Success(
                data = NotingHomeData(
                    category = when (data.category?.uppercase()) {
                        "FACE" -> NotingCategory.FACE
                        "HEAD" -> NotingCategory.HEAD
                        "HAND" -> NotingCategory.HAND
                        else -> NotingCategory.UNKNOWN
                    },
                    coinBalance = data.coinBalance ?: 0,
                    maxXp = data.maxXp ?: 0,
                    price = data.price ?: 0,
                    status = when (data.status?.uppercase()) {
                        "PLAYER" -> NotingStatus.PLAYER
                        "LOCKED" -> NotingStatus.LOCKED
                        "NOTING" -> NotingStatus.NOTING
                        "PAID" -> NotingStatus.PAID
                        else -> {
                            NotingStatus.UNKNOWN
                        }
                    },
                    xp = data.xp ?: 0
                )
            )

        } else {
            // Statuses without their own branch fall to UNKNOWN: 404 gives UNKNOWN and 503 gives
            // SERVER_ERROR. A server 408 gives REQUEST_TIMEOUT, the same kind as a client-side
            // timeout, so callers cannot tell the two apart.
            return ErrorState(
                when (response.status.value) {
                    401 -> ErrorKind.UNAUTHORIZED
                    408 -> ErrorKind.REQUEST_TIMEOUT
                    409 -> ErrorKind.CONFLICT
                    413 -> ErrorKind.PAYLOAD_TOO_LARGE
                    429 -> ErrorKind.TOO_MANY_REQUEST
                    in 500..599 -> ErrorKind.SERVER_ERROR
                    else -> ErrorKind.UNKNOWN
                }
            )
        }
    }

    /**
     * Follows the same send, decode and map steps as getHome, with a POST and a different body
     * mapping.
     */
    override suspend fun purchase(): Result<NotingPurchaseResult> {

        val response: HttpResponse = try {
            client.post {
                url("/api/v1/noting/purchase")
                // Every purchase sends the same shared request object. A SerializationException
                // while writing it is caught below as SERIALIZATION.
                setBody(NotingPurchaseRequestDto.INSTANCE)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (ex: HttpRequestTimeoutException) {
            ex.printStackTrace()
            return ErrorState(ErrorKind.REQUEST_TIMEOUT)
        } catch (ex: UnresolvedAddressException) {
            ex.printStackTrace()
            return ErrorState(ErrorKind.NO_INTERNET)
        } catch (ex: SerializationException) {
            ex.printStackTrace()
            return ErrorState(ErrorKind.SERIALIZATION)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return ErrorState(ErrorKind.UNKNOWN)
        }

        return if (response.status.value in 200..299) {
            val dto = try {
                response.body<NotingPurchaseResponseDto>()
            } catch (e: CancellationException) {
                throw e
            } catch (ex: SerializationException) {
                ex.printStackTrace()
                return ErrorState(ErrorKind.SERIALIZATION)
            } catch (ex: ContentConvertException) {
                ex.printStackTrace()
                return ErrorState(ErrorKind.SERIALIZATION)
            } catch (ex: Exception) {
                ex.printStackTrace()
                return ErrorState(ErrorKind.UNKNOWN)
            }

            // ok is true only when the DTO's ok is exactly true, so a null ok counts as false. The
            // reason is matched case-insensitively: "not_enough_coin" gives NOT_ENOUGH_COIN and
            // anything else gives UNKNOWN. msg is passed through unchanged as message.
            return Success(
                data = NotingPurchaseResult(
                    ok = dto.ok == true,
                    reason = when (dto.reason?.uppercase()) {
                        "OK" -> PurchaseError.OK
                        "WRONG" -> PurchaseError.WRONG
                        "NOT_ENOUGH_COIN" -> PurchaseError.NOT_ENOUGH_COIN
                        else -> PurchaseError.UNKNOWN
                    },
                    message = dto.msg
                )
            )

        } else {
            // Uses the same status-to-ErrorKind table as getHome, so the two methods must be
            // changed together to stay consistent.
            return ErrorState(
                when (response.status.value) {
                    401 -> ErrorKind.UNAUTHORIZED
                    408 -> ErrorKind.REQUEST_TIMEOUT
                    409 -> ErrorKind.CONFLICT
                    413 -> ErrorKind.PAYLOAD_TOO_LARGE
                    429 -> ErrorKind.TOO_MANY_REQUEST
                    in 500..599 -> ErrorKind.SERVER_ERROR
                    else -> ErrorKind.UNKNOWN
                }
            )
        }
    }
}
