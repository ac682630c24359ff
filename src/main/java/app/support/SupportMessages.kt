package app.support

import scriptkeys.TicketScriptKey

/** The lines of the support (tickets) bot script. */
interface SupportMessages {
    /** The list of lines at [path], or an empty list where the path leads nowhere. */
    fun getStringList(vararg path: String): List<String>

    /** One of the lines at [key]'s path, or "" when it has none. */
    fun resolveMessage(key: TicketScriptKey): String
}
