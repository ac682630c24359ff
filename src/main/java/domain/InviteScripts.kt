package domain

import scriptkeys.ScriptKey

/** The lines of the invite bot script. */
interface InviteScripts {
    /** The list of lines at [keys], or an empty list where the path leads nowhere. */
    fun getStringArray(vararg keys: String): List<String>

    /** One of the lines at [key]'s path, or "" when it has none. */
    fun play(key: ScriptKey): String
}
