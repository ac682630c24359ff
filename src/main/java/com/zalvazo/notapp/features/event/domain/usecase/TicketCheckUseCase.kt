/*
 * Turns the remote join-event response into a Result. An accepted join yields Success carrying the
 * server's message. A refused join yields ErrorState with an error code derived from the reason
 * string. ErrorState and Error responses from the repository pass through unchanged.
 */
package com.zalvazo.notapp.features.event.domain.usecase

import app.content.DuplicateCodeError
import app.content.ExpiredCodeError
import app.content.NotEnoughCoinError
import app.content.ServerFailure
import app.content.TicketStatus
import app.content.UsedCodeError
import app.content.WrongCodeError
import app.events.JoinEventResponse
import app.events2.TicketRepository
import com.zalvazo.notapp.features.event.data.repository.EventRemoteRepository
import result.ApiErrorCode
import result.ErrorState
import result.Result
import result.Success

class TicketCheckUseCase(private val repository: TicketRepository) {
    suspend fun joinEvent(eventId: Long): Result<String> {
        // Requires the injected TicketRepository to be an EventRemoteRepository; any other
        // implementation makes this cast throw ClassCastException.
        return when (val response = (repository as EventRemoteRepository).joinEvent(eventId)) {
            is ErrorState -> response
            is result.Error -> response
            is Success -> {
                val eventResponse: JoinEventResponse = response.data
                if (eventResponse.ok) {
                    Success(eventResponse.message)
                } else {
                    // Matching is exact and case-sensitive, so any unlisted string, for example
                    // lowercase "expired", maps to UNKNOWN.
                    val reason = when (eventResponse.reason) {
                        "EXPIRED" -> TicketStatus.EXPIRED
                        "DUPLICATE" -> TicketStatus.DUPLICATE
                        "OK" -> TicketStatus.OK
                        "USED" -> TicketStatus.USED
                        "WRONG" -> TicketStatus.WRONG
                        "NOT_ENOUGH_COIN" -> TicketStatus.NOT_ENOUGH_COIN
                        else -> TicketStatus.UNKNOWN
                    }
                    val error: ApiErrorCode = when (reason) {
                        // A refused response whose reason is OK is treated like an unrecognised
                        // reason and becomes the generic ServerFailure.
                        TicketStatus.OK, TicketStatus.UNKNOWN -> ServerFailure
                        TicketStatus.WRONG -> WrongCodeError
                        TicketStatus.EXPIRED -> ExpiredCodeError
                        TicketStatus.USED -> UsedCodeError
                        TicketStatus.NOT_ENOUGH_COIN -> NotEnoughCoinError
                        TicketStatus.DUPLICATE -> DuplicateCodeError
                    }
                    ErrorState(error)
                }
            }
        }
    }
}
