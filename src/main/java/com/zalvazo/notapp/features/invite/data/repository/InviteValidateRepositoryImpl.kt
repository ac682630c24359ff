/*
 * Sends an invite token to the validate endpoint and turns the outcome into a Result. Request
 * exceptions and non-2xx statuses become ErrorState with an ErrorKind. A 2xx body is parsed into a
 * DTO and copied into ValidateInviteResponse inside Success. Coroutine cancellation is rethrown
 * rather than mapped.
 */
package com.zalvazo.notapp.features.invite.data.repository

import com.zalvazo.notapp.features.invite.data.dto.InviteValidateRequestDto
import com.zalvazo.notapp.features.invite.data.dto.InviteValidateResponseDto
import domain.InviteRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.serialization.ContentConvertException
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import invite.validation.ValidateInviteResponse
import result.ErrorKind
import result.ErrorState
import result.Result
import result.Success

/**
 * Реализация репозитория по приглашениям.
 * @param client — HttpClient из Ktor.
 */
class InviteValidateRepositoryImpl(
    private val client: HttpClient,
) : InviteRepository {

    /**
     * Request failures are returned as ErrorState rather than thrown, so callers branch on the
     * Result type instead of catching.
     */
    override suspend fun validate(token: String): Result<ValidateInviteResponse> {
        val request = InviteValidateRequestDto(token)
        // Исключения перехватываются только при выполнении запроса
        val httpResponse = try {
            client.post("/api/v1/invite/validate") {
                setBody(request)
            }
        } catch (ce: CancellationException) {
            throw ce // не глотаем отмену корутин
        } catch (e: HttpRequestTimeoutException) {
            e.printStackTrace()
            return ErrorState(ErrorKind.REQUEST_TIMEOUT)
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return ErrorState(ErrorKind.NO_INTERNET)
        } catch (e: SerializationException) {
            e.printStackTrace()
            return ErrorState(ErrorKind.SERIALIZATION)
        } catch (e: Exception) {
            e.printStackTrace() // для дебага можно логировать
            return ErrorState(ErrorKind.UNKNOWN)
        }
        // Only 2xx counts as success; for example, 404 falls through to UNKNOWN and 503 to
        // SERVER_ERROR.
        return if (httpResponse.status.value !in 200..299) {
            ErrorState(
                when (httpResponse.status.value) {
                    401 -> ErrorKind.UNAUTHORIZED
                    409 -> ErrorKind.CONFLICT
                    429 -> ErrorKind.TOO_MANY_REQUEST
                    // A 408 from the server maps to the same kind as a client-side timeout.
                    408 -> ErrorKind.REQUEST_TIMEOUT
                    413 -> ErrorKind.PAYLOAD_TOO_LARGE
                    in 500..599 -> ErrorKind.SERVER_ERROR
                    else -> ErrorKind.UNKNOWN
                }
            )
        } else {
            // A failure to parse the body here is mapped to SERIALIZATION.
            val dto = try {
                // Body parse failures of either type below become SERIALIZATION; other exceptions
                // thrown here are not caught and propagate to the caller.
                httpResponse.body<InviteValidateResponseDto>()
            } catch (e: SerializationException) {
                e.printStackTrace()
                return ErrorState(ErrorKind.SERIALIZATION)
            } catch (e: ContentConvertException) {
                e.printStackTrace()
                return ErrorState(ErrorKind.SERIALIZATION)
            }
            // Fields are copied one to one from the DTO into the domain type.
            Success(ValidateInviteResponse(dto.ok, dto.msg, dto.reason))
        }
    }
}
