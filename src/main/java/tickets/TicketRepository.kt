package tickets

import com.zalvazo.notapp.features.tickets.domain.model.SendTicketResult
import com.zalvazo.notapp.features.tickets.domain.model.SentTicketsResponse
import result.Result

/** The support tickets of the signed-in user on the backend. */
interface TicketRepository {
    suspend fun fetchSentTickets(page: Int): Result<SentTicketsResponse>

    /** Sends [message] under the ticket category [subject] (the request's type). */
    suspend fun sendTicket(subject: String, message: String): Result<SendTicketResult>
}
