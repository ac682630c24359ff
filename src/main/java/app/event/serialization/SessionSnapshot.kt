/*
 * Pairs optional tokens and profile; hasAccessToken is false when tokens are null or blank.
 */
package app.event.serialization

data class SessionSnapshot(
    val tokens: SessionTokens?,
    val user: UserProfile?
) {
    fun hasAccessToken(): Boolean = tokens?.accessToken?.isNotBlank() == true
}
