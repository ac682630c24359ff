package usecase

import com.zalvazo.notapp.features.tickets.domain.model.SendTicketResult
import result.Result
import tickets.TicketRepository

/** Sends a support ticket in the chosen category. */
class SendTicketUseCase(private val repository: TicketRepository) {
    suspend operator fun invoke(message: String, categoryId: String): Result<SendTicketResult> =
        repository.sendTicket(subject = categoryId, message = message)
}
