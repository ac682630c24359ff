package tickets

/** A ticket's category: [id] is the type sent with the ticket and listed back, [title] what the user sees. */
enum class TicketCategory(val id: String, val title: String) {
    PAYMENT("payment", "Payments and coins"),
    CAMPAIGN("campaign", "Campaigns"),
    EVENT("event", "Events"),
    OTHER("other", "Something else"),
}
