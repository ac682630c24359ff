/*
 * Sends and lists support tickets over HTTP through a Ktor client and returns domain results to
 * callers. Each public method calls a private request method, which makes the HTTP call. A 2xx
 * status becomes Success holding the decoded DTO, while other statuses or caught exceptions become
 * ErrorState carrying an ErrorKind. The public method then maps the DTO into domain models and
 * passes errors through with the same kind. Nothing is stored besides the injected client.
 */
package com.zalvazo.notapp.features.tickets.data.repository

import tickets.TicketRepository
import app.campaign.model2.PageLinks
import app.campaign.model2.PageMeta
import com.zalvazo.notapp.features.tickets.data.dto.SendTicketRequestDto
import com.zalvazo.notapp.features.tickets.data.dto.SendTicketResponseDto
import com.zalvazo.notapp.features.tickets.data.dto.SentTicketItemDto
import com.zalvazo.notapp.features.tickets.data.dto.SentTicketsResponseDto
import com.zalvazo.notapp.features.tickets.data.dto.TicketTimelineEntryDto
import com.zalvazo.notapp.features.tickets.domain.model.SendTicketResult
import com.zalvazo.notapp.features.tickets.domain.model.SentTicketItem
import com.zalvazo.notapp.features.tickets.domain.model.SentTicketsResponse
import com.zalvazo.notapp.features.tickets.domain.model.TicketResponse
import result.ErrorKind
import result.ErrorState
import result.Result
import result.Success
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException

/**
 * Both operations use the same path: listing is a GET with a page query, and sending is a POST
 * with a body.
 */
internal class HttpTicketRepository(
    private val httpClient: HttpClient
) : TicketRepository {

    /**
     * The paginated DTO is converted only on success, and failures keep their ErrorKind.
     */
    override suspend fun fetchSentTickets(page: Int): Result<SentTicketsResponse> {
        return when (val result = requestSentTickets(page)) {
            is Success -> Success(result.data.toSentTicketsResponse())
            is ErrorState -> ErrorState(result.error)
            is result.Error -> ErrorState(result.error)
        }
    }

    /**
     * On success, only ok and reason are copied from the response DTO into SendTicketResult.
     */
    override suspend fun sendTicket(subject: String, message: String): Result<SendTicketResult> {
        return when (val result = requestSendTicket(subject, message)) {
            is Success -> Success(
                SendTicketResult(
                    ok = result.data.ok,
                    reason = result.data.reason
                )
            )

            is ErrorState -> ErrorState(result.error)
            is result.Error -> ErrorState(result.error)
        }
    }

    private suspend fun requestSentTickets(page: Int): Result<SentTicketsResponseDto> {
        return try {
            val response: HttpResponse = httpClient.get("/api/v1/tickets") {
                // The page number is sent as a query parameter, so page 2 requests
                // /api/v1/tickets?page=2, and no range check is made here.
                parameter("page", page)
            }
            val status: Int = response.status.value

            // Any status from 200 to 299 counts as success. If the body cannot be decoded into the
            // expected DTO, a SerializationException is thrown and caught below.
            if (status in 200..299) {
                Success(data = response.body())
            } else {
                ErrorState(
                    error = errorKindFor(status)
                )
            }
        } catch (expected: CancellationException) {
            // Cancellation is rethrown so the calling coroutine stops instead of receiving an
            // error value; without this catch, the catch-all Exception branch below would swallow
            // it.
            throw expected
        } catch (e: HttpRequestTimeoutException) {
            e.printStackTrace()
            ErrorState(ErrorKind.REQUEST_TIMEOUT)
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            // A host name that cannot be resolved is reported as NO_INTERNET.
            ErrorState(ErrorKind.NO_INTERNET)
        } catch (e: SerializationException) {
            e.printStackTrace()
            ErrorState(ErrorKind.SERIALIZATION)
        } catch (unknown: Exception) {
            unknown.printStackTrace()
            // Any other exception becomes UNKNOWN. Kotlin tries catch branches in order, so the
            // specific catches above must stay before this one.
            ErrorState(ErrorKind.UNKNOWN)
        }
    }

    private suspend fun requestSendTicket(
        subject: String,
        message: String
    ): Result<SendTicketResponseDto> {
        return try {
            val response = httpClient.post("/api/v1/tickets") {
                // The subject is sent in the request's type field, and the message is sent in its
                // message field.
                setBody(
                    SendTicketRequestDto(
                        message = message,
                        type = subject
                    )
                )
            }
            val status = response.status.value

            // This uses the same status rule as requestSentTickets: a 2xx status decodes the body,
            // and any other status goes through errorKindFor.
            if (status in 200..299) Success(response.body()) else ErrorState(errorKindFor(status))
        } catch (c: CancellationException) {
            throw c
        } catch (e: HttpRequestTimeoutException) {
            e.printStackTrace()
            ErrorState(ErrorKind.REQUEST_TIMEOUT)
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            ErrorState(ErrorKind.NO_INTERNET)
        } catch (e: SerializationException) {
            e.printStackTrace()
            ErrorState(ErrorKind.SERIALIZATION)
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorState(ErrorKind.UNKNOWN)
        }
    }

    /**
     * Links, meta and each item are copied field by field into domain types, keeping item order. A
     * null review or ticket stays null instead of becoming a TicketResponse.
     */
    private fun SentTicketsResponseDto.toSentTicketsResponse(): SentTicketsResponse {
        return SentTicketsResponse(
            links = PageLinks(
                first = links.first,
                last = links.last,
                next = links.next,
                prev = links.prev,
                self = links.self
            ),
            meta = PageMeta(
                currentPage = meta.currentPage,
                pageCount = meta.pageCount,
                perPage = meta.perPage,
                totalCount = meta.totalCount
            ),
            items = items.map { item: SentTicketItemDto ->
                SentTicketItem(
                    review = item.review?.let { r: TicketTimelineEntryDto ->
                        TicketResponse(
                            message = r.message,
                            time = r.time
                        )
                    },
                    status = item.status,
                    type = item.type,
                    ticket = item.ticket?.let { t: TicketTimelineEntryDto ->
                        TicketResponse(
                            message = t.message,
                            time = t.time
                        )
                    }
                )
            }
        )
    }

    /**
     * Maps a status that is not 2xx to an ErrorKind. For example, 503 falls in 500..599 and gives
     * SERVER_ERROR, while 404 matches no branch and gives UNKNOWN.
     */
    private fun errorKindFor(statusCode: Int): ErrorKind =
        when (statusCode) {
            401 -> ErrorKind.UNAUTHORIZED
            // A 408 sent by the server is reported the same way as a client-side timeout
            // exception.
            408 -> ErrorKind.REQUEST_TIMEOUT
            409 -> ErrorKind.CONFLICT
            413 -> ErrorKind.PAYLOAD_TOO_LARGE
            429 -> ErrorKind.TOO_MANY_REQUEST
            in 500..599 -> ErrorKind.SERVER_ERROR
            else -> ErrorKind.UNKNOWN
        }
}
