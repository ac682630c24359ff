package scriptkeys

/** A key path in the tickets script (files/scripts/tickets_scripts_qzl.json). */
sealed class TicketScriptKey(vararg val path: String)

object SelectCategoryStep : TicketScriptKey("select_category", "ask")

object SendTicketStep : TicketScriptKey("send_ticket", "ask")

object AfterTicketStep : TicketScriptKey("after_ticket", "ask")

/** The error lines the tickets bot says when a ticket could not be sent. */
sealed class ErrorCategory(key: String) : TicketScriptKey("common", "errors", key) {
    object Network : ErrorCategory("network")

    object Server : ErrorCategory("server")
}
