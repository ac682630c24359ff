package app.content

/** The `reason` of an event join answer. */
enum class TicketStatus { OK, WRONG, EXPIRED, USED, NOT_ENOUGH_COIN, DUPLICATE, UNKNOWN }
