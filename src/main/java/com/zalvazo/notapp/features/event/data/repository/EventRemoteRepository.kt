/*
 * Fetches event details and paged lists of explore and joined events, and posts join requests,
 * over HTTP, turning each JSON reply into the app's event models. Every method builds its request
 * through the private safeRequest extension. That extension runs the call, turns transport
 * exceptions and HTTP statuses into ErrorState values, and decodes 2xx bodies into the requested
 * DTO. Each method then matches on the Result: both error branches are rewrapped as ErrorState
 * with the same error, and Success is copied field by field into the domain type. The injected
 * client is the only state, so the calls do not depend on each other's order.
 */
package com.zalvazo.notapp.features.event.data.repository

import com.zalvazo.notapp.core.data.http.decodedOrNull
import com.zalvazo.notapp.features.event.data.dto.EventDetailDto
import com.zalvazo.notapp.features.event.data.dto.ExploreEventsResponseDto
import com.zalvazo.notapp.features.event.data.dto.JoinEventRequestDto
import com.zalvazo.notapp.features.event.data.dto.JoinEventResponseDto
import com.zalvazo.notapp.features.event.data.dto.JoinedEventsResponseDto
import app.events.EventDetail
import app.events.EventPageLinks
import app.events.EventPageMeta
import app.events.ExploreEventItem
import app.events.ExploreEventsPage
import app.events.JoinEventResponse
import app.events.JoinedEventItem
import app.events.JoinedEventsPage
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import app.events2.TicketRepository
import result.ErrorKind
import result.ErrorState
import result.Result
import result.Success

/**
 * Request paths here are relative, so the scheme and host are whatever the injected client applies
 * to its requests.
 */
class EventRemoteRepository(
    private val client: HttpClient
) : TicketRepository {
    /**
     * The id is placed directly into the path, so 42 requests /api/v1/events/42.
     */
    override suspend fun getEventDetail(eventId: Long): Result<EventDetail> {
        val response = client.safeRequest<EventDetailDto> {
            url("/api/v1/events/$eventId")
            method = HttpMethod.Get
        }

        // A null tags list from the DTO becomes an empty list, so EventDetail never carries null
        // tags; every other field is copied unchanged.
        return when (response) {
            is ErrorState -> ErrorState(response.error)
            is result.Error -> ErrorState(response.error)

            is Success -> Success(
                EventDetail(
                    address = response.data.address,
                    description = response.data.description,
                    fakePrice = response.data.fakePrice,
                    id = response.data.id,
                    image = response.data.image,
                    location = response.data.location,
                    locationLink = response.data.locationLink,
                    price = response.data.price,
                    startAt = response.data.startAt,
                    rules = response.data.rules,
                    tomanValue = response.data.tomanValue,
                    status = response.data.status,
                    tags = response.data.tags ?: emptyList(),
                    coinBalance = response.data.coinBalance,
                    title = response.data.title,
                    trackingCode = response.data.trackingCode
                )
            )
        }
    }

    override suspend fun getExploreEvents(page: Int, limit: Int): Result<ExploreEventsPage> {
        val response = client.safeRequest<ExploreEventsResponseDto> {
            url("/api/v1/events")
            method = HttpMethod.Get
            // Paging values are sent without any range check, so page=2 and limit=20 produce
            // ?page=2&per_page=20; the meta block in the reply reports what the server actually
            // returned.
            parameter("page", page)
            parameter("per_page", limit)
        }

        // Links and meta are copied as they are, and items are mapped in server order into a new
        // ArrayList.
        return when (response) {
            is ErrorState -> ErrorState(response.error)
            is result.Error -> ErrorState(response.error)
            is Success -> Success(
                ExploreEventsPage(
                    EventPageLinks(
                        first = response.data.links.first,
                        last = response.data.links.last,
                        next = response.data.links.next,
                        prev = response.data.links.prev,
                        self = response.data.links.self
                    ),
                    EventPageMeta(
                        currentPage = response.data.meta.currentPage,
                        pageCount = response.data.meta.pageCount,
                        perPage = response.data.meta.perPage,
                        totalCount = response.data.meta.totalCount
                    ),
                    response.data.items.mapTo(ArrayList()) {
                        // Null tags on an item become an empty list, and the remaining fields are
                        // copied one to one.
                        ExploreEventItem(
                            tags = it.tags ?: emptyList(),
                            fakePrice = it.fakePrice,
                            id = it.id,
                            image = it.image,
                            location = it.location,
                            price = it.price,
                            startAt = it.startAt,
                            status = it.status,
                            title = it.title,
                            trackingCode = it.trackingCode
                        )
                    }
                )
            )
        }
    }

    /**
     * Uses the same paging parameters and mapping as getExploreEvents, but calls the user-specific
     * /mine path and builds JoinedEventItem entries.
     */
    override suspend fun getJoinedEvents(page: Int, limit: Int): Result<JoinedEventsPage> {
        val response = client.safeRequest<JoinedEventsResponseDto> {
            url("/api/v1/events/mine")
            method = HttpMethod.Get
            parameter("page", page)
            parameter("per_page", limit)
        }

        return when (response) {
            is ErrorState -> ErrorState(response.error)
            is result.Error -> ErrorState(response.error)
            is Success -> Success(
                JoinedEventsPage(
                    EventPageLinks(
                        first = response.data.links.first,
                        last = response.data.links.last,
                        next = response.data.links.next,
                        prev = response.data.links.prev,
                        self = response.data.links.self
                    ),
                    EventPageMeta(
                        currentPage = response.data.meta.currentPage,
                        pageCount = response.data.meta.pageCount,
                        perPage = response.data.meta.perPage,
                        totalCount = response.data.meta.totalCount
                    ),
                    response.data.items.mapTo(ArrayList()) {
                        JoinedEventItem(
                            tags = it.tags ?: emptyList(),
                            fakePrice = it.fakePrice,
                            id = it.id,
                            image = it.image,
                            location = it.location,
                            price = it.price,
                            startAt = it.startAt,
                            status = it.status,
                            title = it.title,
                            trackingCode = it.trackingCode
                        )
                    }
                )
            )
        }
    }

    /**
     * Any decoded 2xx reply returns Success whatever its ok value holds, so callers must read ok
     * and reason to learn whether the join took effect.
     */
    override suspend fun joinEvent(eventId: Long): Result<JoinEventResponse> {
        val response = client.safeRequest<JoinEventResponseDto> {
            method = HttpMethod.Post
            url("/api/v1/events/$eventId/join")
            // The body is the same JoinEventRequestDto(1) for every eventId.
            setBody(JoinEventRequestDto(1))
        }

        // The DTO's msg field is exposed as message on the domain type.
        return when (response) {
            is ErrorState -> ErrorState(response.error)
            is result.Error -> ErrorState(response.error)
            is Success -> Success(
                JoinEventResponse(
                    ok = response.data.ok,
                    message = response.data.msg,
                    reason = response.data.reason
                )
            )
        }
    }
}

/**
 * Executes the request built by [block] and maps transport failures and non-2xx
 * statuses to [ErrorKind] values. The body is read outside the try block, so errors
 * while reading it propagate to the caller.
 */
private suspend inline fun <reified T> HttpClient.safeRequest(
    block: HttpRequestBuilder.() -> Unit
): Result<T> {
    // Only execution of the statement is guarded here, and any exception caught returns an
    // ErrorState at once, before status handling.
    val response: HttpResponse = try {
        // A fresh HttpRequestBuilder receives the caller's block and is then executed on this
        // client.
        HttpStatement(HttpRequestBuilder().apply(block), this).execute()
    } catch (e: CancellationException) {
        throw e
    } catch (e: HttpRequestTimeoutException) {
        e.printStackTrace()
        return ErrorState(ErrorKind.REQUEST_TIMEOUT)
    } catch (e: UnresolvedAddressException) {
        e.printStackTrace()
        return ErrorState(ErrorKind.NO_INTERNET)
    } catch (e: SerializationException) {
        e.printStackTrace()
        // Covers only failures raised while sending, such as encoding the request body; response
        // decoding is caught where the body is read below.
        return ErrorState(ErrorKind.SERIALIZATION)
    } catch (e: Exception) {
        e.printStackTrace()
        return ErrorState(ErrorKind.UNKNOWN)
    }

    // Any 2xx decodes the body, and a null from decodedOrNull gives SERIALIZATION instead of
    // Success. A 404 or 302 matches no case and ends as UNKNOWN, while 503 falls in 500..599 and
    // becomes SERVER_ERROR.
    return when (response.status.value) {
        in 200..299 -> response.decodedOrNull<T>()?.let { Success(it) } ?: ErrorState(ErrorKind.SERIALIZATION)
        401 -> ErrorState(ErrorKind.UNAUTHORIZED)
        // A 408 sent by the server shares REQUEST_TIMEOUT with the client-side timeout caught
        // above, so callers cannot tell the two apart.
        408 -> ErrorState(ErrorKind.REQUEST_TIMEOUT)
        409 -> ErrorState(ErrorKind.CONFLICT)
        413 -> ErrorState(ErrorKind.PAYLOAD_TOO_LARGE)
        429 -> ErrorState(ErrorKind.TOO_MANY_REQUEST)
        in 500..599 -> ErrorState(ErrorKind.SERVER_ERROR)
        else -> ErrorState(ErrorKind.UNKNOWN)
    }
}
