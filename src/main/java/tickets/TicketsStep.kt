package tickets

/** Where the send-ticket wizard is: choosing a category, writing the message, or sent. */
sealed interface TicketsStep {
    /** [draftMessage] keeps a message written before the user went back to change the category. */
    data class Category(val category: TicketCategory? = null, val draftMessage: String = "") : TicketsStep

    data class Message(val category: TicketCategory, val message: String) : TicketsStep

    data object Ready : TicketsStep
}
