package usecase

import tickets.TicketRepository

/** Gives the sent-tickets list the repository that it pages through. */
class GetSentTicketsUseCase(val repository: TicketRepository)
