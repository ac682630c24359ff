/*
 * Carries the access token string whose blankness SessionSnapshot checks.
 */
package app.event.serialization

data class SessionTokens(
    val accessToken: String
)
