/*
 * All three properties are non-null, so each must be given when constructed.
 */
package app.events

data class JoinEventResponse(
    val ok: Boolean,
    val message: String,
    val reason: String,
)
