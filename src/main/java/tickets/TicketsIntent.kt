package tickets

/** What the user does in the send-ticket wizard; the texts are the button labels echoed in the chat. */
sealed interface TicketsIntent {
    data object Start : TicketsIntent

    data class CategorySelected(val category: TicketCategory) : TicketsIntent

    data object CategoryContinue : TicketsIntent

    data class MessageChanged(val text: String) : TicketsIntent

    data object SendClicked : TicketsIntent

    data class ChangeCategory(val text: String) : TicketsIntent

    data class Cancel(val text: String) : TicketsIntent

    data class Finish(val text: String) : TicketsIntent
}
